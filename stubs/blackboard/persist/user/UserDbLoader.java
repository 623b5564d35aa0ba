// Stand-in for the platform's user loader, reading MemoryStore.
package blackboard.persist.user;

import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

public class UserDbLoader
{
  public static class Default
  {
    private static final UserDbLoader INSTANCE = new UserDbLoader();

    public static UserDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Unlike the platform's, this declares no PersistenceException.
   */
  public User loadById(Id id) throws KeyNotFoundException
  {
    return MemoryStore.load(User.class, id);
  }
}
