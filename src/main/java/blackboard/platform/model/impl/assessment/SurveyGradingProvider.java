/*
 * Claims gradebook items scored by survey assessments and tied to course content, and wraps them
 * as content-derived items. Any other item yields null.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.ContentDerivedGradableItemWrapper;
import blackboard.platform.model.provider.grading.GradableItemWrapper;

public class SurveyGradingProvider extends BaseGradingProvider
{
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    // Both the survey score provider handle and a non-null course content id are required.
    if ("resource/x-bb-assessment-survey".equals(gItem.getScoreProviderHandle()) && (gItem.getCourseContentId() != null))
    {
      return new ContentDerivedGradableItemWrapper(gItem);
    }
    return null;
  }
}
