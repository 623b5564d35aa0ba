/*
 * Claims a gradable item only when its score provider handle equals the SCORM model's handle, and
 * wraps it as content-derived; any other item, including one with a null handle, gets null back.
 */
package blackboard.platform.model.impl.scorm;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.ContentDerivedGradableItemWrapper;
import blackboard.platform.model.provider.grading.GradableItemWrapper;

public class ScormGradingProvider extends BaseGradingProvider
{
  @Override
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    if(ScormModel.HANDLE.equals(gItem.getScoreProviderHandle()))
    {
      return new ContentDerivedGradableItemWrapper(gItem);
    }
    
    return null;
  }
}
