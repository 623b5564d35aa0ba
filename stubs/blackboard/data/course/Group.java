// Stand-in for the platform's course group record.
package blackboard.data.course;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

public class Group extends StoredRecord
{
  private Id _courseId;
  private boolean _isAvailable = true;

  public Id getCourseId()
  {
    return _courseId;
  }

  public void setCourseId(Id courseId)
  {
    _courseId = courseId;
  }

  public boolean getIsAvailable()
  {
    return _isAvailable;
  }

  public void setIsAvailable(boolean isAvailable)
  {
    _isAvailable = isAvailable;
  }
}
