/*
 * Claims gradebook items tied to course content whose score provider handle is one of two
 * assessment handles, and wraps them as assignment items. Any other item yields null.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.impl.assignment.AssignmentGradableItemWrapper;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.GradableItemWrapper;

public class TestGradingProvider extends BaseGradingProvider
{

  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    String scoreProviderHandle = gItem.getScoreProviderHandle();
    // A missing course content id rejects the item whatever its handle, and the handle must match
    // exactly.
    if (gItem.getCourseContentId() != null
        && ("resource/x-bb-assessment".equals(scoreProviderHandle) || "resource/x-bb-assessment-ultraassignment"
            .equals(scoreProviderHandle)))
    {
      return new AssignmentGradableItemWrapper(gItem);
    }
    return null;
  }

}
