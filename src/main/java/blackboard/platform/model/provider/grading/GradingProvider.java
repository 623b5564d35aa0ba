package blackboard.platform.model.provider.grading;

import blackboard.platform.gradebook2.GradableItem;

/**
 * A GradingProvider is a provider that supplies wrappers for gradable items.
 * 
 */
public interface GradingProvider
{
  /**
   * Determines whether a particular GradableItem
   * can be handled by this provider. 
   * 
   * @param gItem
   * @return the wrapped item or null if the provider does not handle it
   */
  GradableItemWrapper canHandle(GradableItem gItem);

}
