/*
 * Claims gradable items scored by the assignment score provider and wraps each in an
 * AssignmentGradableItemWrapper; items with any other score provider handle get null.
 */
package blackboard.platform.model.impl.assignment;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.ScoreProvider;
import blackboard.platform.model.provider.grading.BaseGradingProvider;
import blackboard.platform.model.provider.grading.GradableItemWrapper;

public class AssignmentGradingProvider extends BaseGradingProvider
{

  public AssignmentGradingProvider()
  {
    super();
  }

  @Override
  public GradableItemWrapper canHandle(GradableItem gItem)
  {
    // Calling equals on the constant means a null handle yields null rather than throwing.
    if (ScoreProvider.ASSIGNMENT.equals(gItem.getScoreProviderHandle()))
      return new AssignmentGradableItemWrapper(gItem);
    return null;
  }
}
