/*
 * Builds the create, edit, delete and view links for assessment content in a course, and reports
 * all four of those operations as supported. Each URL template takes the subclass's assessment
 * type as its first value, followed by the course id and then the content id. Every link is
 * wrapped as a course-tab URL before it is returned. Subclasses only supply getAssessmentType.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.BaseUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;

public abstract class BaseAssessmentUiProvider extends BaseUiProvider
{

  /**
   * Format order is assessment type, course id, then content id. For create, the content id is the
   * parent that the new assessment goes under.
   */
  protected static final String CREATE_URL = "/webapps/assessment/do/content/assessment?action=ADD&assessmentType=%s&course_id=%s&content_id=%s";

  protected static final String EDIT_URL = "/webapps/assessment/do/content/assessment?action=MODIFY&method=modifyOptions&assessmentType=%s&course_id=%s&content_id=%s";

  protected static final String DELETE_URL = "/webapps/assessment/do/content/assessment?action=REMOVE&assessmentType=%s&course_id=%s&content_id=%s";

  /**
   * This template has no content_id placeholder, so view opens the assessment manager for the
   * whole course and type.
   */
  protected static final String VIEW_URL = "/webapps/assessment/do/authoring/viewAssessmentManager?assessmentType=%s&course_id=%s";

  public boolean supports(UiProvider.UiOperation operation)
  {
    switch (operation)
    {
      case Create:
        return true;
      case Edit:
        return true;
      case Delete:
        return true;
      case View:
        return true;
      default:
        // Any operation other than the four above is reported as unsupported.
        return false;
    }
  }

  public UrlHandler getCreateHandler(Id courseId, Id parentId)
  {
    // With type "Test", the link gets assessmentType=Test plus the course's and parent's external
    // ids, and only then is it wrapped for the course tab.
    String url = String.format(CREATE_URL, getAssessmentType(), courseId.toExternalString(), parentId.toExternalString());

    url = UrlHelper.makeCourseTabUrl(url);
    return new UrlHandlerHelper(url, url);
  }

  public UrlHandler getEditHandler(Id courseId, Id entityId)
  {
    String url = String.format(EDIT_URL, getAssessmentType(), courseId.toExternalString(), entityId.toExternalString());

    url = UrlHelper.makeCourseTabUrl(url);
    return new UrlHandlerHelper(url, url);
  }

  public UrlHandler getDeleteHandler(Id courseId, Id entityId)
  {
    String url = String.format(DELETE_URL, getAssessmentType(), courseId.toExternalString(), entityId.toExternalString());

    url = UrlHelper.makeCourseTabUrl(url);
    return new UrlHandlerHelper(url, url);
  }

  public UrlHandler getViewHandler(Id courseId, Id entityId)
  {
    // entityId is ignored here; only the type and the course id fill the template.
    String url = String.format(VIEW_URL, getAssessmentType(), courseId.toExternalString());

    url = UrlHelper.makeCourseTabUrl(url);
    return new UrlHandlerHelper(url, url);
  }

  /**
   * Returns the assessment type name. There are four possible types currently: Test, Assignment,
   * Pool and Survey.
   * 
   * @return the assessment type name
   */
  public abstract String getAssessmentType();

}
