// Stand-in for the platform's observer service factory.
package blackboard.persist.user.observer;

public class ObserverManagerFactory
{
  /**
   * Rows of this MemoryStore table are (observer's user id, id of the user they currently observe,
   * or null while they observe nobody).
   */
  public static final String OBSERVERS = "observer";

  private static final ObserverManager INSTANCE = new ObserverManager();

  public static ObserverManager getInstance()
  {
    return INSTANCE;
  }
}
