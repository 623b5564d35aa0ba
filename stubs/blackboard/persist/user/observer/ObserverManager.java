// Stand-in for the platform's observer service, reading MemoryStore.
package blackboard.persist.user.observer;

import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.user.UserDbLoader;

public class ObserverManager
{
  /**
   * The user the observer currently observes, or null.
   */
  public User getCurrentObservee(User observer)
  {
    for (Object[] row : MemoryStore.rows(ObserverManagerFactory.OBSERVERS))
    {
      if (observer.getId().equals(row[0]) && row[1] != null)
      {
        try
        {
          return UserDbLoader.Default.getInstance().loadById((Id) row[1]);
        }
        catch (KeyNotFoundException e)
        {
          throw new PersistenceRuntimeException(e);
        }
      }
    }
    return null;
  }
}
