// Stand-in for the platform's announcement record.
package blackboard.data.announcement;

import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

import java.util.Calendar;

/**
 * The platform's announcement has more fields, such as its body and type; this stub keeps only
 * these.
 */
public class Announcement extends StoredRecord
{
  public static final DataType DATA_TYPE = new DataType(Announcement.class);

  private Id _courseId;
  private String _title;
  private boolean _isPermanent;
  private Calendar _restrictionStartDate;
  private Calendar _restrictionEndDate;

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

  public boolean getIsPermanent()
  {
    return _isPermanent;
  }

  public void setIsPermanent(boolean isPermanent)
  {
    _isPermanent = isPermanent;
  }

  public Calendar getRestrictionStartDate()
  {
    return _restrictionStartDate;
  }

  public void setRestrictionStartDate(Calendar restrictionStartDate)
  {
    _restrictionStartDate = restrictionStartDate;
  }

  public Calendar getRestrictionEndDate()
  {
    return _restrictionEndDate;
  }

  public void setRestrictionEndDate(Calendar restrictionEndDate)
  {
    _restrictionEndDate = restrictionEndDate;
  }
}
