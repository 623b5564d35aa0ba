/*
 * Lets a UI provider answer supports() by calling its own handler getters. A subclass overrides
 * only the getters it needs. Each default getter returns UrlHandler.NULL_HANDLER, so a subclass
 * that overrides none of them supports no operation.
 */
package blackboard.platform.model.provider.ui;

import blackboard.persist.Id;

//Following methods return an invalid operation handler, that way no further operations need to be implemented
public abstract class BaseUiProvider implements UiProvider
{
  @Override
  public boolean supports(UiOperation operation)
  {
    // Each case calls the getter with Id.UNSET_ID for both ids. It counts as supported if the
    // result has a non-empty raw URL, or if the call throws, since the default getters cannot
    // throw.
    switch(operation)
    {
      case Create:
        try
        {
          return UrlHandlerHelper.notNull(getCreateHandler(Id.UNSET_ID, Id.UNSET_ID));
        }
        catch(Exception e)
        {
          //getCreateHandler is overridden
          return true;
        }
      case Edit:
        try
        {
          return UrlHandlerHelper.notNull(getEditHandler(Id.UNSET_ID, Id.UNSET_ID));
        }
        catch(Exception e)
        {
          //getEditHandler is overridden
          return true;
        }
      case Delete:
        try
        {
          return UrlHandlerHelper.notNull(getDeleteHandler(Id.UNSET_ID, Id.UNSET_ID));
        }
        catch(Exception e)
        {
          //getDeleteHandler is overridden
          return true;
        }
      case View:
        try
        {
          return UrlHandlerHelper.notNull(getViewHandler(Id.UNSET_ID, Id.UNSET_ID));
        }
        catch(Exception e)
        {
          //getViewHandler is overridden
          return true;
        }
    }
    // Each of the four UiOperation values returns inside the switch, so only a constant not listed
    // there reaches this line.
    return false;
  }
  @Override
  public UrlHandler getCreateHandler(Id courseId, Id parentId)
  {
    return UrlHandler.NULL_HANDLER;
  }
  @Override
  public UrlHandler getEditHandler(Id courseId, Id entityId)
  {
    return UrlHandler.NULL_HANDLER;
  }
  @Override
  public UrlHandler getDeleteHandler(Id courseId, Id entityId)
  {
    return UrlHandler.NULL_HANDLER;
  }
  @Override
  public UrlHandler getViewHandler(Id courseId, Id entityId)
  {
    return UrlHandler.NULL_HANDLER;
  }
}
