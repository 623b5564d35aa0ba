// Stand-in for the platform's observer check, reading MemoryStore.
package blackboard.persist.user.impl;

import blackboard.data.user.User;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.user.observer.ObserverManagerFactory;

public class ObserverUtil
{
  /**
   * Whether the user is an observer, that is has a row in ObserverManagerFactory.OBSERVERS.
   */
  public static boolean isObserver(User user)
  {
    return MemoryStore.rows(ObserverManagerFactory.OBSERVERS).stream().anyMatch(row -> user.getId().equals(row[0]));
  }
}
