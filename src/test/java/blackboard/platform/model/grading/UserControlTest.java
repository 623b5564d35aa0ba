/*
 * Checks UserControl, which answers guest, observer, membership, instructor and group questions
 * about one user id from MemoryStore data. When an observer row links the user to another user,
 * the control answers membership, instructor and group queries as that observed user. An observer
 * row whose target is null marks an observer who observes nobody, and then the control keeps the
 * user's own id.
 */
package blackboard.platform.model.grading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blackboard.data.course.Course;
import blackboard.data.course.CourseMembership;
import blackboard.data.course.CourseMembership.Role;
import blackboard.data.course.Group;
import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.course.impl.GroupDAO;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.user.observer.ObserverManagerFactory;
import blackboard.platform.model.control.UserControl;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class UserControlTest
{
  /**
   * JUnit creates a new instance for each test method by default, so each test gets its own
   * course.
   */
  private final Id course = MemoryStore.save(new Course()).getId();

  private static Id user()
  {
    return MemoryStore.save(new User()).getId();
  }

  private static CourseMembership enrol(Id courseId, Id userId, Role role)
  {
    CourseMembership membership = new CourseMembership();
    membership.setCourseId(courseId);
    membership.setUserId(userId);
    membership.setRole(role);
    return MemoryStore.save(membership);
  }

  /**
   * Saves a group in this course with the given availability, holding exactly one member.
   */
  private Id group(boolean available, Id member)
  {
    Group group = new Group();
    group.setCourseId(course);
    group.setIsAvailable(available);
    Id groupId = MemoryStore.save(group).getId();
    MemoryStore.addRow(GroupDAO.GROUP_MEMBERS, groupId, member);
    return groupId;
  }

  @Test
  void anObserverActsAsTheUserTheyCurrentlyObserve()
  {
    Id observer = user();
    Id student = user();
    Id otherCourse = MemoryStore.save(new Course()).getId();
    CourseMembership studentMembership = enrol(course, student, Role.STUDENT);
    // The student teaches the other course while the observer teaches this one; the assertions
    // below show that only the student's roles count.
    enrol(otherCourse, student, Role.INSTRUCTOR);
    enrol(course, observer, Role.INSTRUCTOR);
    Id availableGroup = group(true, student);
    // Neither the student's unavailable group nor the observer's own available group counts, so
    // only availableGroup remains.
    group(false, student);
    group(true, observer);
    MemoryStore.addRow(ObserverManagerFactory.OBSERVERS, observer, student);

    UserControl control = new UserControl(observer);

    assertTrue(control.isActivelyObserving());
    assertEquals(student, control.getEffectiveUserId());
    assertEquals(studentMembership.getId(), control.getCourseMembership(course).getId());
    assertFalse(control.isInstructorForCourse(course));
    assertTrue(control.isInstructorForCourse(otherCourse));
    assertEquals(List.of(availableGroup),
        control.getEnrolledGroupsForCourse(course).stream().map(Group::getId).collect(Collectors.toList()));

    Id idle = user();
    // A null target marks the user as an observer who is observing nobody right now.
    MemoryStore.addRow(ObserverManagerFactory.OBSERVERS, idle, null);
    UserControl idleControl = new UserControl(idle);
    assertTrue(idleControl.isObserver());
    assertFalse(idleControl.isActivelyObserving());
    assertEquals(idle, idleControl.getEffectiveUserId());
  }

  @Test
  void guestsAreFlaggedAndTheRoleComesFromTheCourseMembership()
  {
    User guest = new User();
    guest.setSystemRole(User.SystemRole.GUEST);
    Id instructor = user();
    Id student = user();
    Id outsider = user();
    enrol(course, instructor, Role.INSTRUCTOR);
    enrol(course, student, Role.STUDENT);

    // This control is built from the saved User object rather than from an id, and it reports a
    // guest because of the system role.
    assertTrue(new UserControl(MemoryStore.save(guest)).isGuest());
    assertFalse(new UserControl(student).isGuest());
    assertTrue(new UserControl(instructor).isInstructorForCourse(course));
    assertFalse(new UserControl(student).isInstructorForCourse(course));
    UserControl outside = new UserControl(outsider);
    assertFalse(outside.isInstructorForCourse(course));
    // A user with no membership in the course gets null and is not an instructor.
    assertNull(outside.getCourseMembership(course));
  }
}
