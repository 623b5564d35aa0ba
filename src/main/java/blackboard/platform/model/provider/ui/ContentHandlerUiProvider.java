/*
 * Adapts a plug-in ContentHandler to UiProvider. supports() is decided from the handler's action
 * strings. Each getter loads the course wrapper and the target content, asks the wrapper for a
 * content-specific URL when both load, and otherwise falls back to the handler's bare action. The
 * URL is then framed inside the course tab. The raw URL is always the bare action string.
 */
package blackboard.platform.model.provider.ui;

import blackboard.data.content.Content;
import blackboard.data.content.ContentHandlerWrapper;
import blackboard.data.course.Course;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.content.ContentDbLoader;
import blackboard.persist.course.CourseDbLoader;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.plugin.ContentHandler;
import blackboard.util.StringUtil;

public class ContentHandlerUiProvider
extends BaseUiProvider
{
  private final ContentHandler _handler;
  public ContentHandlerUiProvider(ContentHandler contentHandler)
  {
    _handler = contentHandler;
  }
  @Override
  public boolean supports(UiOperation operation)
  {
    // This replaces the base probing, so checking support never loads a course or content item.
    // The answer is true only when the matching action string is non-empty.
    switch(operation)
    {
      case Create:
        return StringUtil.notEmpty(_handler.getHttpActionCreate());
      case Edit:
        return StringUtil.notEmpty(_handler.getHttpActionModify());
      case Delete:
        return StringUtil.notEmpty(_handler.getHttpActionRemove());
      case View:
        return StringUtil.notEmpty(_handler.getHttpActionView());
    }
    return false;
  }
  @Override
  public UrlHandler getCreateHandler(Id courseId, Id parentId)
  {
    ContentHandlerWrapper wrapper = loadContentHandlerWrapper(courseId);
    Content parent = loadContent(parentId);
    // Both loads must succeed. If either returns null because of an invalid id, a missing record
    // or a persistence error, the bare create action is used instead.
    String url =  (parent != null && wrapper != null)
                           ? wrapper.getCreateUrl(_handler, parent)
                           : _handler.getHttpActionCreate();
    // Passing the unwrapped action as the raw URL means UrlHandlerHelper.notNull judges this
    // handler by the configured action, not by the framed URL.
    return new UrlHandlerHelper(_handler.getHttpActionCreate(),  UrlHelper.makeCourseTabUrl(url));
  }
  @Override
  public UrlHandler getEditHandler(Id courseId, Id entityId)
  {
    ContentHandlerWrapper wrapper = loadContentHandlerWrapper(courseId);
    Content content = loadContent(entityId);
    String url = (content != null && wrapper != null)
                           ? wrapper.getModifyUrl(content)
                           : _handler.getHttpActionModify();
    return new UrlHandlerHelper(_handler.getHttpActionModify(),  UrlHelper.makeCourseTabUrl(url));
  }
  @Override
  public UrlHandler getDeleteHandler(Id courseId, Id entityId)
  {
    ContentHandlerWrapper wrapper = loadContentHandlerWrapper(courseId);
    Content content = loadContent(entityId);
    String url = (content != null && wrapper != null)
                           ? wrapper.getRemoveUrl(content)
                           : _handler.getHttpActionRemove();
    return new UrlHandlerHelper(_handler.getHttpActionRemove(),  UrlHelper.makeCourseTabUrl(url));
  }
  @Override
  public UrlHandler getViewHandler(Id courseId, Id entityId)
  {
    ContentHandlerWrapper wrapper = loadContentHandlerWrapper(courseId);
    Content content = loadContent(entityId);
    String url = (content != null && wrapper != null)
                           ? wrapper.getViewUrl(content)
                           : _handler.getHttpActionView();
    return new UrlHandlerHelper(_handler.getHttpActionView(),  UrlHelper.makeCourseTabUrl(url));
  }

  @SuppressWarnings("deprecation")
  private ContentHandlerWrapper loadContentHandlerWrapper(Id courseId)
  {
    // An invalid id returns null before any database call.
    if (!Id.isValid(courseId))
    {
      return null;
    }

    // A missing course leaves the wrapper null without logging. Other persistence failures are
    // logged. Either way a null result sends callers to the bare action URL.
    ContentHandlerWrapper wrapper = null;
    try
    {
      Course crs = CourseDbLoader.Default.getInstance().loadById(courseId);
      wrapper = ContentHandlerWrapper.getInstance(crs, null);
    }
    catch(KeyNotFoundException e)
    {
    }
    catch(PersistenceException pe)
    {
      LogServiceFactory.getInstance().logError("Persistence exception in LegacyContentModel", pe);
    }

    return wrapper;
  }

  /**
   * Same contract as loadContentHandlerWrapper: null for an invalid id, a missing record or a
   * logged persistence failure.
   */
  private Content loadContent(Id contentId)
  {
    if(!Id.isValid(contentId))
    {
      return null;
    }

    Content content = null;
    try
    {
      content = ContentDbLoader.Default.getInstance().loadById(contentId);
    }
    catch(KeyNotFoundException e)
    {
    }
    catch(PersistenceException pe)
    {
      LogServiceFactory.getInstance().logError("Persistence exception in LegacyContentModel", pe);
    }
    return content;
  }
}
