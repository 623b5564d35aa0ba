// Stand-in for the platform's grade loader, reading MemoryStore.
package blackboard.platform.gradebook2.impl;

import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;

public class GradeDAO
{
  /**
   * Rows of this MemoryStore table are (column id, course membership id, attempt status).
   */
  public static final String GRADES = "grade";

  private static final GradeDAO INSTANCE = new GradeDAO();

  public static GradeDAO get()
  {
    return INSTANCE;
  }

  /**
   * The attempt status of the member's grade in the column, or null when there is none.
   */
  public String getGradeAttemptStatus(Id gradableItemId, Id courseMembershipId)
  {
    return MemoryStore.rows(GRADES).stream()
        .filter(row -> gradableItemId.equals(row[0]) && courseMembershipId.equals(row[1]))
        .map(row -> (String) row[2]).findFirst().orElse(null);
  }
}
