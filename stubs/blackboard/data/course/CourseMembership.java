// Stand-in for the platform's record of a user's enrolment in a course.
package blackboard.data.course;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

public class CourseMembership extends StoredRecord
{
  /**
   * A course role. getDbRole gives the role whose rights apply, which here is the role itself.
   */
  public enum Role
  {
    STUDENT(false),
    INSTRUCTOR(true);

    private final boolean _actAsInstructor;

    Role(boolean actAsInstructor)
    {
      _actAsInstructor = actAsInstructor;
    }

    public Role getDbRole()
    {
      return this;
    }

    public boolean isActAsInstructor()
    {
      return _actAsInstructor;
    }
  }

  private Id _courseId;
  private Id _userId;
  private Role _role = Role.STUDENT;

  public Id getCourseId()
  {
    return _courseId;
  }

  public void setCourseId(Id courseId)
  {
    _courseId = courseId;
  }

  public Id getUserId()
  {
    return _userId;
  }

  public void setUserId(Id userId)
  {
    _userId = userId;
  }

  public Role getRole()
  {
    return _role;
  }

  public void setRole(Role role)
  {
    _role = role;
  }
}
