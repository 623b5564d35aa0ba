/*
 * Adds an attempt-launch link to the Full Grade Center grading UI for assessment content. Every
 * other grading operation is left to the parent class.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.FullGradeCenterGradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;

public class AssessmentGradingUiProvider extends FullGradeCenterGradingUiProvider
{

  protected static final String ATTEMPT_URL = "/webapps/blackboard/content/launchAssessment.jsp?course_id=%s&content_id=%s&mode=view";

  /**
   * Attempt is always reported as supported, and any other operation gets the parent class's
   * answer.
   */
  public boolean supports(GradingUiProvider.GradingUiOperation operation)
  {
    switch (operation)
    {
      case Attempt:
        return true;
      
      default:
        return super.supports(operation);
    }
  }
  
  public UrlHandler getAttemptHandler(Id courseId, Id entityId)
  {
    // The course id fills course_id and the entity id fills content_id, in that order. The result
    // is then wrapped as a course-tab URL and passed as both arguments of UrlHandlerHelper.
    String url = String.format(ATTEMPT_URL, courseId.toExternalString(), entityId.toExternalString());

    url = UrlHelper.makeCourseTabUrl(url);
    return new UrlHandlerHelper(url, url);
  }
}
