// Stand-in for the platform's column availability check, reading MemoryStore.
package blackboard.platform.gradebook2;

import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;

public class ScoreProviderHelper
{
  /**
   * Rows of this MemoryStore table are (column id, user id): the column was made available to that
   * user by hand.
   */
  public static final String AVAILABLE_COLUMNS = "columnAvailable";

  private static final ScoreProviderHelper INSTANCE = new ScoreProviderHelper();

  public static ScoreProviderHelper getInstance()
  {
    return INSTANCE;
  }

  public boolean isColumnEffectivelyAvailableForUser(GradableItem item, Id userId)
  {
    return MemoryStore.rows(AVAILABLE_COLUMNS).stream()
        .anyMatch(row -> item.getId().equals(row[0]) && userId.equals(row[1]));
  }
}
