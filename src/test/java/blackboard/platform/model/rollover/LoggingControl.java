/*
 * Test DateRolloverControl that the rollover tests hand to providers, plus static helpers they
 * import to build dates, format them, build expected rows and reload stored records. It shifts
 * every non-null date by a fixed day count and appends each logged change to rows, which tests
 * compare with lists built by row.
 */
package blackboard.platform.model.rollover;

import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.impl.StoredRecord;
import blackboard.platform.model.ContentModelFactory;
import blackboard.platform.model.control.DateRolloverControl;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Moves each date by a number of days; keeps each logged row as "type|id|goodId|field|old|new|status". */
class LoggingControl implements DateRolloverControl
{
  /**
   * Package-private so tests read it directly; entries come in the order logDateChange is called.
   */
  final List<String> rows = new ArrayList<>();
  private final Id _courseId;
  private final int _days;

  LoggingControl(Id courseId, int days)
  {
    _courseId = courseId;
    _days = days;
  }

  static DateRolloverProvider provider(String handle)
  {
    return ContentModelFactory.getInstance().loadByHandle(handle).getDateRolloverProvider();
  }

  static Calendar day(int month, int dayOfMonth)
  {
    // Calendar months count from zero, hence month - 1: day(3, 1) is the first of March.
    return new GregorianCalendar(2024, month - 1, dayOfMonth);
  }

  /** "03-08" for a day of 2024. */
  static String text(Calendar date)
  {
    // %<td reuses the same argument for the day; a null date is written as null rather than
    // failing.
    return date == null ? "null" : String.format("%tm-%<td", date);
  }

  static String row(String type, String title, StoredRecord record, String field, String from, String to,
      String status)
  {
    return String.join("|", type, title, record.getId().toExternalString(), field, from, to, status);
  }

  @SuppressWarnings("unchecked")
  static <T extends StoredRecord> T reload(T record) throws KeyNotFoundException
  {
    return MemoryStore.load((Class<T>) record.getClass(), record.getId());
  }

  @Override
  public void logDateChange(String type, String elementId, String elementGoodId, String dateFieldName,
      Calendar oldValue, Calendar newValue, LogSummaryStatus summaryStatus)
  {
    rows.add(String.join("|", type, elementId, elementGoodId, dateFieldName, text(oldValue), text(newValue),
        summaryStatus.name()));
  }

  @Override
  public Calendar transformDate(Calendar date)
  {
    if (date == null)
    {
      return null;
    }
    // Cloned so the caller's Calendar is not changed; adding DAY_OF_MONTH carries into the next
    // month, so 03-28 plus 7 gives 04-04.
    Calendar moved = (Calendar) date.clone();
    moved.add(Calendar.DAY_OF_MONTH, _days);
    return moved;
  }

  @Override
  public Id getCourseId()
  {
    return _courseId;
  }

  @Override
  public int getNumberOfDays()
  {
    return _days;
  }

  @Override
  public Id getDateRolloverTaskId()
  {
    return null;
  }
}
