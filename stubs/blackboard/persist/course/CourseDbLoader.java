// Stand-in for the platform's course loader, reading MemoryStore.
package blackboard.persist.course;

import blackboard.data.course.Course;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

public class CourseDbLoader
{
  public static class Default
  {
    private static final CourseDbLoader INSTANCE = new CourseDbLoader();

    public static CourseDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Unlike this stub, the platform's version also declares PersistenceException.
   */
  public Course loadById(Id id) throws KeyNotFoundException
  {
    return MemoryStore.load(Course.class, id);
  }
}
