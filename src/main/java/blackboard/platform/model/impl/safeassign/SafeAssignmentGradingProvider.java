package blackboard.platform.model.impl.safeassign;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.ContentDerivedGradableItemWrapper;
import blackboard.platform.model.provider.grading.GradableItemWrapper;
import blackboard.util.StringUtil;

/**
 * Claims SafeAssign items pushed from content rather than scored by an engine.
 */
public class SafeAssignmentGradingProvider extends BaseGradingProvider
{
  private static final String SAFE_ASSIGN_URL_PREFIX = "/webapps/mdb-sa-";
  
  @Override
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    // All conditions must hold: no score provider handle, an attempt URL starting with the prefix,
    // and a content id. Otherwise null is returned so another provider can try.
    String engineHandle = gItem.getScoreProviderHandle();
    String attemptUrl = gItem.getExternalAttemptHandlerUrl();
    
    // Scored items are attached to a score provider
    // Items pushed from content will have an external attempt handler URL
    if(StringUtil.isEmpty(engineHandle) && StringUtil.notEmpty(attemptUrl) && attemptUrl.startsWith(SAFE_ASSIGN_URL_PREFIX))
    {
      // content id is mandatory for content derived items
      if(gItem.getCourseContentId() != null)
      {
        return new ContentDerivedGradableItemWrapper(gItem);
      }
    }
    
    return null;
  }
}
