// Stand-in for the platform's course content item record.
package blackboard.data.content;

import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

import java.util.Calendar;

public class Content extends StoredRecord
{
  public static final DataType DATA_TYPE = new DataType(Content.class);

  private Id _courseId;
  private Id _parentId = Id.UNSET_ID;
  private String _title;
  private String _contentHandler;
  private boolean _isAvailable = true;
  private boolean _isGroupContent;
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

  /**
   * Id.UNSET_ID itself for a top-level item.
   */
  public Id getParentId()
  {
    return _parentId;
  }

  public void setParentId(Id parentId)
  {
    _parentId = parentId;
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public String getContentHandler()
  {
    return _contentHandler;
  }

  public void setContentHandler(String contentHandler)
  {
    _contentHandler = contentHandler;
  }

  public boolean getIsAvailable()
  {
    return _isAvailable;
  }

  public void setIsAvailable(boolean isAvailable)
  {
    _isAvailable = isAvailable;
  }

  public boolean getIsGroupContent()
  {
    return _isGroupContent;
  }

  public void setIsGroupContent(boolean isGroupContent)
  {
    _isGroupContent = isGroupContent;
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
