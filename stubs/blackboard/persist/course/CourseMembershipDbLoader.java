// Stand-in for the platform's course membership loader, reading MemoryStore.
package blackboard.persist.course;

import blackboard.data.course.CourseMembership;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class CourseMembershipDbLoader
{
  public static class Default
  {
    private static final CourseMembershipDbLoader INSTANCE = new CourseMembershipDbLoader();

    public static CourseMembershipDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * @throws KeyNotFoundException when the user is not enrolled in the course
   */
  public CourseMembership loadByCourseAndUserId(Id courseId, Id userId) throws PersistenceException
  {
    List<CourseMembership> found = MemoryStore.list(CourseMembership.class,
        m -> courseId.equals(m.getCourseId()) && userId.equals(m.getUserId()));
    if (found.isEmpty())
    {
      throw new KeyNotFoundException("User " + userId + " is not enrolled in course " + courseId);
    }
    return found.get(0);
  }
}
