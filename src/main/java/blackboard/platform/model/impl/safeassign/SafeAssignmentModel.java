/*
 * Registers a legacy content model under its handle with the grading, grading UI and date rollover
 * features. The constructor creates one provider of each kind, and the getters return those same
 * instances. The grading provider decides which gradable items belong to this model, and the
 * grading UI provider builds their attempt links.
 */
package blackboard.platform.model.impl.safeassign;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;

public class SafeAssignmentModel extends LegacyContentModel
{
  public static final String HANDLE = "resource/x-mdb-assignment";
  
  private final GradingProvider _gradingProvider;
  private final DateRolloverProvider _drProvider;
  private final GradingUiProvider _gradingUiProvider;
  
  public SafeAssignmentModel()
  {
    super(
        HANDLE,
        ContentModel.Feature.Grading,
        ContentModel.Feature.GradingUI,
        ContentModel.Feature.DateRollover);
    
    _gradingProvider = new SafeAssignmentGradingProvider();
    _gradingUiProvider = new SafeAssignmentGradingUiProvider();
    
    // Three date features are passed for rollover (CA date, due date and AR date), unlike the
    // manual item model, which passes only the due date.
    _drProvider = new LegacyDateRolloverProvider(getHandle(),DateRolloverProvider.DateFeature.CADate,DateRolloverProvider.DateFeature.DueDate,DateRolloverProvider.DateFeature.ARDate);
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
