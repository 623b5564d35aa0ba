/*
 * Supplies the instructor-side links for manual Grade Center items: create, edit and delete go to
 * gradebook item pages, and view opens the full Grade Center. Each handler fills a URL template
 * with external id strings, passes the result through the course-tab wrapper, and returns it as
 * both arguments of a UrlHandlerHelper.
 */
package blackboard.platform.model.impl.gradebook;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.BaseUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;

public class ManualGradebookItemUiProvider extends BaseUiProvider
{
  /**
   * String.format fills the placeholders in order: the course id first, then the item id in
   * templates that have a second slot.
   */
  protected static final String CREATE_URL = "/webapps/gradebook/do/instructor/addModifyItemDefinition?course_id=%s";
  protected static final String EDIT_URL = "/webapps/gradebook/do/instructor/addModifyItemDefinition?actionType=modify&course_id=%s&id=%s";
  protected static final String DELETE_URL = "/webapps/gradebook/do/instructor/deleteItem?course_id=%s&itemId=%s";
  protected static final String VIEW_URL = "/webapps/gradebook/do/instructor/enterGradeCenter?course_id=%s&cvid=fullGC";
  
  
  @Override
  public boolean supports(UiProvider.UiOperation op)
  {
    switch (op)
    {
    case Create:
    case Edit:
    case Delete:
    // Only these four operations report support, and every other operation falls through to false.
    case View:
      return true;
    default:
      return false;
    }
  }


  @Override
  public UrlHandler getCreateHandler(Id courseId, Id containerId)
  {
    String url = String.format(CREATE_URL, courseId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url, url);
  }


  @Override
  public UrlHandler getEditHandler(Id courseId, Id entityId)
  {
    String url = String.format(EDIT_URL, courseId.toExternalString(),entityId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url, url);
  }

  @Override
  public UrlHandler getDeleteHandler(Id courseId, Id entityId)
  {
    String url = String.format(DELETE_URL, courseId.toExternalString(),entityId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url, url);
  }

  @Override
  public UrlHandler getViewHandler(Id courseId, Id entityId)
  {
    // entityId is not used here, so the view link always opens the whole Grade Center for the
    // course, with course_id filled in and cvid fixed to fullGC.
    String url = String.format(VIEW_URL, courseId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url, url);
  }
}
