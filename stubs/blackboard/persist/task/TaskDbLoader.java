// Stand-in for the platform's task loader, reading MemoryStore.
package blackboard.persist.task;

import blackboard.data.task.Task;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class TaskDbLoader
{
  public static class Default
  {
    private static final TaskDbLoader INSTANCE = new TaskDbLoader();

    public static TaskDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Unlike this stub, the platform's loader declares PersistenceException on both loads.
   */
  public List<Task> loadByCourseId(Id courseId)
  {
    return MemoryStore.list(Task.class, t -> courseId.equals(t.getCourseId()));
  }

  public Task loadById(Id id) throws KeyNotFoundException
  {
    return MemoryStore.load(Task.class, id);
  }
}
