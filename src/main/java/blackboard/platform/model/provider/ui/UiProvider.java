package blackboard.platform.model.provider.ui;

import blackboard.persist.Id;

//These are functions that can be performed on an instance of an extension
public interface UiProvider
{
  public enum UiOperation
  {
    Create,
    Edit,
    Delete,
    View
  }
  public boolean supports(UiOperation operation);
  /**
   * Create takes the id of the parent that will hold the new entity; the others take the entity's
   * own id.
   */
  public UrlHandler getCreateHandler(Id courseId, Id parentId);
  public UrlHandler getEditHandler(Id courseId, Id entityId);
  public UrlHandler getDeleteHandler(Id courseId, Id entityId);
  public UrlHandler getViewHandler(Id courseId, Id entityId);
}
