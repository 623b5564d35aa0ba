/*
 * Adds attempt viewing to the full Grade Center grading UI for assignments: it reports support for
 * the Attempt operation and builds that operation's handler from the course and content ids.
 */
package blackboard.platform.model.impl.assignment;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.FullGradeCenterGradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;

public class AssignmentGradingUiProvider extends FullGradeCenterGradingUiProvider
{
  /**
   * The first %s takes the course id and the second the content id, both in external form;
   * group_id stays empty and mode is fixed to view.
   */
  protected static final String ATTEMPT_URL = "/webapps/assignment/uploadAssignment?course_id=%s&content_id=%s&group_id=&mode=view";

  @Override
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

  @Override
  public UrlHandler getAttemptHandler(Id courseId, Id entityId)
  {
    String url = String.format(ATTEMPT_URL, courseId.toExternalString(),
        entityId.toExternalString());
    // The formatted URL is passed through UrlHelper.makeCourseTabUrl, and that result is used for
    // both handler arguments.
    url = UrlHelper.makeCourseTabUrl(url);

    return new UrlHandlerHelper(url, url);
  }

}
