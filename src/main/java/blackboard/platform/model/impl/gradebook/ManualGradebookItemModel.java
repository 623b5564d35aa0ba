/*
 * Binds the content model for manual Grade Center items to its providers. The constructor builds
 * one instance each for basic UI, grading, grading UI and date rollover, and the getters hand back
 * those same instances. The grading UI is the generic full Grade Center provider, not a type
 * specific to this model. The handle constant identifies the model, and the display name comes
 * from the gradebook resource bundle.
 */
package blackboard.platform.model.impl.gradebook;

import blackboard.platform.intl.LocalizationUtil;
import blackboard.platform.model.BaseContentModel;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.FullGradeCenterGradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;

/**
 * Content model for manual Grade Center items: basic UI, grading, grading UI and date rollover.
 */
public class ManualGradebookItemModel extends BaseContentModel
{
  public static final String HANDLE = "bb-manual-gradebook-item";
  
  private static final String RESOURCE_BUNDLE = "gradebook";
  private static final String MANUAL_GB_ITEM_NAME_KEY = "Outcome.Grade.non-assessment";
  
  private final UiProvider _uiProvider;
  private final GradingProvider _gradingProvider;
  private final DateRolloverProvider _drProvider;
  private final GradingUiProvider _gradingUiProvider;
  
  public ManualGradebookItemModel()
  {
    super(
        ContentModel.Feature.BasicUI,
        ContentModel.Feature.Grading,
        ContentModel.Feature.GradingUI,
        ContentModel.Feature.DateRollover);
    
    
    _uiProvider = new ManualGradebookItemUiProvider();
    _gradingProvider = new ManualGradebookItemGradingProvider();
    _gradingUiProvider = new FullGradeCenterGradingUiProvider();
    // getHandle returns the static constant, so calling it while the constructor is still running
    // already gives the final handle; only the due date is listed for rollover.
    _drProvider = new LegacyDateRolloverProvider(getHandle(),DateRolloverProvider.DateFeature.DueDate);
  }
  
  @Override
  public String getHandle()
  {
    return HANDLE;
  }


  @Override
  public String getName()
  {
    // The name is looked up from the bundle on every call rather than stored in a field.
    return LocalizationUtil.getBundleString(RESOURCE_BUNDLE, MANUAL_GB_ITEM_NAME_KEY);
  }
  
  @Override
  public UiProvider getBasicUiProvider()
  {
    return _uiProvider;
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
