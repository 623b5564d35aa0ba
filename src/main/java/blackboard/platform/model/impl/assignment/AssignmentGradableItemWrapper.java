package blackboard.platform.model.impl.assignment;

import blackboard.data.course.CourseMembership;
import blackboard.data.course.Group;
import blackboard.platform.coursecontent.GroupAssignment;
import blackboard.platform.coursecontent.impl.GroupAssignmentDAO;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.control.UserControl;
import blackboard.platform.model.provider.grading.ContentDerivedGradableItemWrapper;

import java.util.List;

/**
 * Wraps an assignment gradable item so that availability for non-instructors also honours group
 * assignment rules on group content.
 */
public class AssignmentGradableItemWrapper extends ContentDerivedGradableItemWrapper
{

  public AssignmentGradableItemWrapper(GradableItem gItem)
  {
    super(gItem);
  }

  @Override
  public boolean isAvailable(UserControl control)
  {
    // instructors can always see everything.
    if (control.isInstructorForCourse(getCourseId()))
      return true;

    // The inherited availability check must pass first; a false result there ends the check before
    // any group rule is looked at.
    boolean normalCheck = super.isAvailable(control);

    // if the parent is not available, then this is not available
    if (!normalCheck)
      return false;

    // for group assignments - the user needs to be in a group and the group has
    // to have been assigned the assignment
    if (getGradableItem().getCourseContent().getIsGroupContent())
    {
      try
      {
        List<Group> enrolledGroups = control.getEnrolledGroupsForCourse(getCourseId());
        // if the user is not in any groups, they're not available to it.
        if (enrolledGroups.size() > 0)
        {
          // The membership is loaded once, before the loop, because only its id is needed for each
          // access check.
          CourseMembership cm = control.getCourseMembership(getCourseId());
          List<GroupAssignment> assignments = GroupAssignmentDAO.get().loadByContent(
              getGradableItem().getCourseContentId(), false);
          // check the status for each group assignment till we find that one is
          // available for us.
          for (GroupAssignment groupAssignment : assignments)
          {
            // Both conditions must hold for the same group assignment; an empty assignment list
            // falls through to false.
            if (isUserInCourseGroup(control, groupAssignment.getGroupId())
                && GroupAssignmentDAO.get().userHasAccessToAssignment(groupAssignment.getId(),
                    cm.getId()))
              return true;
          }
          // if we find no groups allowed, then content is not available
          return false;
        }
        else
          return false;
      }
      catch (Exception e)
      {
        String message = String.format(
            "An error occured during assignment (%s) group availability checking",
            getGradableItem().getCourseContentId().toExternalString());
        // Any exception while loading groups, membership or assignments is logged with the content
        // id and treated as not available.
        LogServiceFactory.getInstance().logError(message, e);
        // safe to assume we have to assume that this is not going to work.
        return false;
      }
    }

    // Content that is not group content and passed the inherited check is available.
    return true;
  }

}
