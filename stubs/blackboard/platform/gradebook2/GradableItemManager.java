// Stand-in for the platform's Grade Center column service, writing MemoryStore.
package blackboard.platform.gradebook2;

import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.security.authentication.BbSecurityException;

public class GradableItemManager
{
  /**
   * Stores the new state of the column.
   *
   * @param oldItem its state before the change
   * @param item its new state
   * @param notify whether others are told of the change; this stand-in tells nobody
   */
  public void persistGradebookItem(GradableItem oldItem, GradableItem item, boolean notify)
      throws PersistenceException, BbSecurityException
  {
    MemoryStore.save(item);
  }
}
