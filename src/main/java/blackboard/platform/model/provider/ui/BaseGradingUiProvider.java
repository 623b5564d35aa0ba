package blackboard.platform.model.provider.ui;

import blackboard.persist.Id;

public abstract class BaseGradingUiProvider
implements GradingUiProvider
{
  @Override
  public boolean supports(GradingUiOperation operation)
  {
    // Probes each getter with unset ids. The defaults return NULL_HANDLER, so notNull is false; a
    // getter that throws on unset ids is taken as overridden and counts as supported.
    switch(operation)
    {
    case Attempt:
      try
      {
        return UrlHandlerHelper.notNull(getAttemptHandler(Id.UNSET_ID, Id.UNSET_ID));
      }
      catch(Exception e)
      {
        //getAttemptHandler is overridden
        return true;
      }
    case Grade:
      try
      {
        return UrlHandlerHelper.notNull(getGradeHandler(Id.UNSET_ID, Id.UNSET_ID));
      }
      catch(Exception e)
      {
        //getGradeHandler is overridden
        return true;
      }
    }
    // Any operation without a case is unsupported.
    return false;
  }
  //Following methods return an invalid operation handler, that way no further operations need to be implemented
  @Override
  public UrlHandler getAttemptHandler(Id courseId, Id entityId)
  {
    return UrlHandler.NULL_HANDLER;
  }
  @Override
  public UrlHandler getGradeHandler(Id courseId, Id entityId)
  {
    return UrlHandler.NULL_HANDLER;
  }
}
