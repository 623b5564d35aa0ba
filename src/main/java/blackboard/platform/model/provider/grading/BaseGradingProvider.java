package blackboard.platform.model.provider.grading;

import blackboard.platform.gradebook2.GradableItem;

/**
 * A basic implementation of GradingProvider that can be extended to 
 * customize a particular implementation.
 *
 */
public abstract class BaseGradingProvider implements GradingProvider
{
  /**
   * For this provider, no corresponding gradable item is handled.
   */
  @Override
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    // Returning null means "not handled", so GradingProviderHelper moves on to the next model.
    return null;
  }

}
