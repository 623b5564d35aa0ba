/*
 * Gives content models a feature set and default provider getters. Features passed to the
 * constructor and later addFeature calls go into one set, and supports checks whether a feature is
 * in it. Each provider getter here returns null unless a subclass overrides it, and the handle and
 * name are left to subclasses.
 */
package blackboard.platform.model;

import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.IconsProvider;
import blackboard.platform.model.provider.ui.UiProvider;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseContentModel implements ContentModel
{
  public BaseContentModel(Feature... supportedFeatures)
  {
    // A null or empty argument leaves the set empty, and a repeated feature is stored once.
    if(supportedFeatures != null && supportedFeatures.length > 0)
    {
      for(Feature feature : supportedFeatures)
      {
        _supportedFeatures.add(feature);
      }
    }
  }
  
  protected void addFeature(Feature feature)
  {
    _supportedFeatures.add(feature);
  }

  /**
   * Field initializers run before the constructor body, so the set already exists when the loop
   * above adds to it.
   */
  Set<Feature> _supportedFeatures = new HashSet<Feature>();

  public boolean supports(Feature feature)
  {
    return _supportedFeatures.contains(feature);
  }

  public UiProvider getBasicUiProvider()
  {
    return null;
  }

  public GradingProvider getGradingProvider()
  {
    return null;
  }

  public GradingUiProvider getGradingUiProvider()
  {
    return null;
  }

  public IconsProvider getIconsProvider()
  {
    return null;
  }

  public DateRolloverProvider getDateRolloverProvider()
  {
    return null;
  }

}
