/*
 * Registers the assignment content type under its ContentHandlerInfo handle with the grading,
 * grading UI, observer UI access and date rollover features. It supplies one provider object for
 * each of grading, grading UI and date rollover. All three are built once in the constructor, and
 * the getters return the same instances on every call.
 */
package blackboard.platform.model.impl.assignment;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.plugin.ContentHandlerInfo;

public class AssignmentModel extends LegacyContentModel
{

  public static final String HANDLE = ContentHandlerInfo.Assignment.getHandle();

  private final GradingProvider _gradingProvider;
  private final GradingUiProvider _gradingUiProvider;
  private final DateRolloverProvider _drProvider;

  public AssignmentModel()
  {
    super(HANDLE, ContentModel.Feature.Grading, ContentModel.Feature.GradingUI,
        ContentModel.Feature.ObserverUIAccess, ContentModel.Feature.DateRollover);

    _gradingProvider = new AssignmentGradingProvider();
    _gradingUiProvider = new AssignmentGradingUiProvider();
    // Unlike the plain content models, the due date is rolled over as well, alongside CADate and
    // ARDate.
    _drProvider = new LegacyDateRolloverProvider(getHandle(), DateRolloverProvider.DateFeature.CADate,
        DateRolloverProvider.DateFeature.ARDate, DateRolloverProvider.DateFeature.DueDate);
  }


  @Override
  public GradingProvider getGradingProvider()
  {
    return _gradingProvider;
  }

  @Override
  public GradingUiProvider getGradingUiProvider()
  {
    return _gradingUiProvider;
  }


  @Override
  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }

}
