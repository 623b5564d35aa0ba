// Stand-in for the platform's attempt loader, reading MemoryStore.
package blackboard.platform.gradebook2.impl;

import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;

public class AttemptDAO
{
  /**
   * Rows of this MemoryStore table are (column id, course membership id), one an attempt.
   */
  public static final String ATTEMPTS = "attempt";

  private static final AttemptDAO INSTANCE = new AttemptDAO();

  public static AttemptDAO get()
  {
    return INSTANCE;
  }

  /**
   * @param includeDrafts kept for the callers; every stored attempt counts
   */
  public int getNumberOfAttemptsbyUser(Id gradableItemId, Id courseMembershipId, boolean includeDrafts)
  {
    return (int) MemoryStore.rows(ATTEMPTS).stream()
        .filter(row -> gradableItemId.equals(row[0]) && courseMembershipId.equals(row[1])).count();
  }
}
