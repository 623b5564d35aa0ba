// Stand-in for the platform's group assignment loader, reading MemoryStore.
package blackboard.platform.coursecontent.impl;

import blackboard.data.course.CourseMembership;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.course.impl.GroupDAO;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.coursecontent.GroupAssignment;

import java.util.List;

public class GroupAssignmentDAO
{
  private static final GroupAssignmentDAO INSTANCE = new GroupAssignmentDAO();

  public static GroupAssignmentDAO get()
  {
    return INSTANCE;
  }

  /**
   * @param includeUnavailable kept for the callers; every group assignment of the item is returned
   */
  public List<GroupAssignment> loadByContent(Id contentId, boolean includeUnavailable)
  {
    return MemoryStore.list(GroupAssignment.class, a -> contentId.equals(a.getContentId()));
  }

  /**
   * Whether the member's user is enrolled in the group the assignment was given to.
   */
  public boolean userHasAccessToAssignment(Id groupAssignmentId, Id courseMembershipId) throws KeyNotFoundException
  {
    GroupAssignment assignment = MemoryStore.load(GroupAssignment.class, groupAssignmentId);
    CourseMembership membership = MemoryStore.load(CourseMembership.class, courseMembershipId);
    return GroupDAO.get().isEnrolled(assignment.getGroupId(), membership.getUserId());
  }
}
