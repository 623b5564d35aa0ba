// Stand-in for the platform's task persister, writing MemoryStore.
package blackboard.persist.task;

import blackboard.data.ValidationException;
import blackboard.data.task.Task;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

public class TaskDbPersister
{
  public static class Default
  {
    private static final TaskDbPersister INSTANCE = new TaskDbPersister();

    public static TaskDbPersister getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Stores without the validation the platform's persister performs first.
   */
  public void persist(Task task) throws PersistenceException, ValidationException
  {
    MemoryStore.save(task);
  }
}
