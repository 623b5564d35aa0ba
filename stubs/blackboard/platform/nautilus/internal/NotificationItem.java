// Stand-in for the platform's notification item record.
package blackboard.platform.nautilus.internal;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

import java.util.Calendar;

public class NotificationItem extends StoredRecord
{
  private Id _courseId;
  private Id _courseContentId;
  private Calendar _startDate;
  private Calendar _endDate;

  public Id getCourseId()
  {
    return _courseId;
  }

  public void setCourseId(Id courseId)
  {
    _courseId = courseId;
  }

  public Id getCourseContentId()
  {
    return _courseContentId;
  }

  public void setCourseContentId(Id courseContentId)
  {
    _courseContentId = courseContentId;
  }

  public Calendar getStartDate()
  {
    return _startDate;
  }

  public void setStartDate(Calendar startDate)
  {
    _startDate = startDate;
  }

  public Calendar getEndDate()
  {
    return _endDate;
  }

  public void setEndDate(Calendar endDate)
  {
    _endDate = endDate;
  }
}
