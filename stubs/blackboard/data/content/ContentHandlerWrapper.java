// Stand-in for the platform's builder of a content item's action URLs within a course.
package blackboard.data.content;

import blackboard.data.course.Course;
import blackboard.data.user.User;
import blackboard.persist.PersistenceException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.platform.plugin.ContentHandler;
import blackboard.platform.plugin.ContentHandlerDbLoader;

/**
 * Each URL is the handler's action with the course id and a content id added.
 */
public class ContentHandlerWrapper
{
  private final Course _course;

  private ContentHandlerWrapper(Course course)
  {
    _course = course;
  }

  /**
   * @param course the course the URLs are for
   * @param user the user they are for; this stand-in builds the same URLs for everyone
   */
  @Deprecated
  public static ContentHandlerWrapper getInstance(Course course, User user)
  {
    return new ContentHandlerWrapper(course);
  }

  /**
   * The create action of the handler, for a new item inside the given parent.
   */
  public String getCreateUrl(ContentHandler handler, Content parent)
  {
    return addIds(handler.getHttpActionCreate(), parent);
  }

  public String getModifyUrl(Content content)
  {
    return addIds(handlerOf(content).getHttpActionModify(), content);
  }

  public String getRemoveUrl(Content content)
  {
    return addIds(handlerOf(content).getHttpActionRemove(), content);
  }

  public String getViewUrl(Content content)
  {
    return addIds(handlerOf(content).getHttpActionView(), content);
  }

  private String addIds(String action, Content content)
  {
    return action + (action.contains("?") ? "&" : "?") + "course_id=" + _course.getId().toExternalString()
           + "&content_id=" + content.getId().toExternalString();
  }

  private static ContentHandler handlerOf(Content content)
  {
    try
    {
      return ContentHandlerDbLoader.Default.getInstance().loadByHandle(content.getContentHandler());
    }
    catch (PersistenceException e)
    {
      throw new PersistenceRuntimeException(e);
    }
  }
}
