// Stand-in for the platform's course task record.
package blackboard.data.task;

import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

import java.util.Calendar;

public class Task extends StoredRecord
{
  public static final DataType DATA_TYPE = new DataType(Task.class);

  private Id _courseId;
  private String _title;
  private Calendar _dueDate;

  public Id getCourseId()
  {
    return _courseId;
  }

  public void setCourseId(Id courseId)
  {
    _courseId = courseId;
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public Calendar getDueDate()
  {
    return _dueDate;
  }

  public void setDueDate(Calendar dueDate)
  {
    _dueDate = dueDate;
  }
}
