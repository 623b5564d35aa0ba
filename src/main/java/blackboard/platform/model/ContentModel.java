package blackboard.platform.model;

import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.IconsProvider;
import blackboard.platform.model.provider.ui.UiProvider;

public interface ContentModel
{
  /**
   * Extension point id that ContentModelFactory passes to the extension registry to find every
   * installed content model.
   */
  public static final String EXTENSION_POINT = "blackboard.platform.contentModel";
  
  /*
   * the content model handle
   */
  String getHandle();

  /*
   * the name of the content model
   */
  String getName();
  
  public boolean supports(Feature feature);

  /*
   * Provides functionality to output UI elements for display to the user
   */
  UiProvider getBasicUiProvider();

  /*
   * Provides grading specific functionality
   */
  GradingProvider getGradingProvider();

  /*
   * Provides grading specific UI provider functionality
   */
  GradingUiProvider getGradingUiProvider();

  /*
   * Provides icon specific functionality
   */
  IconsProvider getIconsProvider();

  /*
   * Provides date rollover specific functionality
   */
  DateRolloverProvider getDateRolloverProvider();
  
  /**
   * Capabilities checked through supports(). Claiming a feature does not supply its provider:
   * BaseContentModel still returns null unless the matching getter is overridden.
   */
  public enum Feature
  {
    BasicUI, 
    DateRollover, 
    Grading, 
    GradingUI,
    Icons,
    ObserverUIAccess
  }
  
  

}
