// Stand-in for the platform's group loader, reading MemoryStore.
package blackboard.persist.course.impl;

import blackboard.data.course.Group;
import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class GroupDAO
{
  /**
   * Rows of this MemoryStore table are (group id, user id): the user is enrolled in the group.
   */
  public static final String GROUP_MEMBERS = "groupMember";

  private static final GroupDAO INSTANCE = new GroupDAO();

  public static GroupDAO get()
  {
    return INSTANCE;
  }

  public boolean isEnrolled(Id groupId, Id userId)
  {
    return MemoryStore.rows(GROUP_MEMBERS).stream()
        .anyMatch(row -> groupId.equals(row[0]) && userId.equals(row[1]));
  }

  /**
   * The course's groups the user is enrolled in, available or not.
   */
  public List<Group> loadEnrolledByUserId(Id userId, Id courseId)
  {
    return MemoryStore.list(Group.class, g -> courseId.equals(g.getCourseId()) && isEnrolled(g.getId(), userId));
  }
}
