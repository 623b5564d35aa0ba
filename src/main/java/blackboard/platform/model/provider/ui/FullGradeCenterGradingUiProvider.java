/*
 * Offers only the Grade operation, linking to a course's full grade center view inside the course
 * tab.
 */
package blackboard.platform.model.provider.ui;

import blackboard.persist.Id;

public class FullGradeCenterGradingUiProvider
extends BaseGradingUiProvider
{
  /**
   * The %s is filled with the course id's external string; entityId is ignored.
   */
  protected static final String GRADE_URL = "/webapps/gradebook/do/instructor/enterGradeCenter?course_id=%s&cvid=fullGC";
  @Override
  public boolean supports(GradingUiOperation operation)
  {
    switch(operation)
    {
      case Grade:
        return true;
    }
    return false;
  }
  @Override
  public UrlHandler getGradeHandler(Id courseId, Id entityId)
  {
    String url = String.format(GRADE_URL, courseId.toExternalString());
    url = UrlHelper.makeCourseTabUrl(url);
    // Raw and final URL are the same non-empty string.
    return new UrlHandlerHelper(url, url);
  }
}
