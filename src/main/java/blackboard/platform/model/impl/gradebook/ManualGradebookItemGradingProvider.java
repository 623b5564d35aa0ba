/*
 * Claims only gradable items flagged as manual and wraps each one in a new manual-item wrapper;
 * for any other item it returns null, which means this provider does not handle it.
 */
package blackboard.platform.model.impl.gradebook;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.GradableItemWrapper;

public class ManualGradebookItemGradingProvider extends BaseGradingProvider
{
  @Override
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    if(gItem.isManual())
    {
      return new ManualGradebookItemGradableItemWrapper(gItem);
    }
    
    return null;
  }
}
