package blackboard.platform.model.provider.ui;

import blackboard.persist.Id;

//These are functions that can be performed on an instance of an extension
public interface GradingUiProvider
{
  public enum GradingUiOperation {
    Attempt,
    Grade
  }
  /**
   * Base implementations return NULL_HANDLER for operations a provider does not offer.
   */
  public boolean supports(GradingUiOperation operation);
  public UrlHandler getAttemptHandler(Id courseId, Id entityId);
  public UrlHandler getGradeHandler(Id courseId, Id entityId);
}
