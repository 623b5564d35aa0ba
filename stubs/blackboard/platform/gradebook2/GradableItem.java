// Stand-in for the platform's Grade Center column record.
package blackboard.platform.gradebook2;

import blackboard.base.FormattedText;
import blackboard.data.content.Content;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.impl.StoredRecord;

import java.util.Calendar;

public class GradableItem extends StoredRecord
{
  private Id _courseId;
  private Id _courseContentId;
  private String _title;
  private FormattedText _description;
  private Calendar _dueDate;
  private String _scoreProviderHandle;
  private String _externalAttemptHandlerUrl;
  private boolean _manual;
  private boolean _visibleToStudents;

  public GradableItem()
  {
  }

  /**
   * A copy of the item, its due date a new Calendar.
   */
  public GradableItem(GradableItem item)
  {
    setId(item.getId());
    _courseId = item._courseId;
    _courseContentId = item._courseContentId;
    _title = item._title;
    _description = item._description;
    _dueDate = item._dueDate == null ? null : (Calendar) item._dueDate.clone();
    _scoreProviderHandle = item._scoreProviderHandle;
    _externalAttemptHandlerUrl = item._externalAttemptHandlerUrl;
    _manual = item._manual;
    _visibleToStudents = item._visibleToStudents;
  }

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

  /**
   * The stored content item of the column, loaded afresh.
   */
  public Content getCourseContent()
  {
    try
    {
      return MemoryStore.load(Content.class, _courseContentId);
    }
    catch (KeyNotFoundException e)
    {
      throw new PersistenceRuntimeException(e);
    }
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public FormattedText getDescription()
  {
    return _description;
  }

  public void setDescription(FormattedText description)
  {
    _description = description;
  }

  public Calendar getDueDate()
  {
    return _dueDate;
  }

  public void setDueDate(Calendar dueDate)
  {
    _dueDate = dueDate;
  }

  public String getScoreProviderHandle()
  {
    return _scoreProviderHandle;
  }

  public void setScoreProviderHandle(String scoreProviderHandle)
  {
    _scoreProviderHandle = scoreProviderHandle;
  }

  public String getExternalAttemptHandlerUrl()
  {
    return _externalAttemptHandlerUrl;
  }

  public void setExternalAttemptHandlerUrl(String externalAttemptHandlerUrl)
  {
    _externalAttemptHandlerUrl = externalAttemptHandlerUrl;
  }

  public boolean isManual()
  {
    return _manual;
  }

  public void setManual(boolean manual)
  {
    _manual = manual;
  }

  public boolean isVisibleToStudents()
  {
    return _visibleToStudents;
  }

  public void setVisibleToStudents(boolean visibleToStudents)
  {
    _visibleToStudents = visibleToStudents;
  }
}
