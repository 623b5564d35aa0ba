/*
 * Registers the legacy content model for SCORM content with the grading, grading UI and date
 * rollover features. The constructor builds one provider of each kind, and the getters return
 * those instances. Its handle constant is also the score provider handle that the grading provider
 * matches items against.
 */
package blackboard.platform.model.impl.scorm;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;

public class ScormModel extends LegacyContentModel
{
  public static final String HANDLE = "resource/x-plugin-scormengine";
  
  private final GradingProvider _gradingProvider;
  private final DateRolloverProvider _drProvider;
  private final GradingUiProvider _gradingUiProvider;
  
  public ScormModel()
  {
    super(
        HANDLE,
        ContentModel.Feature.Grading,
        ContentModel.Feature.GradingUI,
        ContentModel.Feature.DateRollover);
    
    _gradingProvider = new ScormGradingProvider();
    _gradingUiProvider = new ScormGradingUiProvider();
    
    // The same three date features as the other legacy model are passed, here with the AR date
    // listed before the due date.
    _drProvider = new LegacyDateRolloverProvider(getHandle(),DateRolloverProvider.DateFeature.CADate,DateRolloverProvider.DateFeature.ARDate,DateRolloverProvider.DateFeature.DueDate);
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
