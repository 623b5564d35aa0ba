package blackboard.platform.model.control;

import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.mapping.EnumValueMapping;

import java.util.Calendar;

/**
 * Supplies the course, day count and date transform for a rollover, and records each date it
 * changes.
 */
public interface DateRolloverControl
{

  /**
   * Stores a date change log entry
   * 
   * @param type
   *          The type of content handler whose date was changed
   * @param elementId
   *          the ID of the element
   * @param elementGoodId
   *          The "good id" of the element
   * @param dateFieldName
   *          The name of the date field that was changed
   * @param oldValue
   *          The old value of the date
   * @param newValue
   *          The new value of the date
   * @param summaryStatus
   *          The status of this log entry
   */
  public void logDateChange(String type,
                            String elementId,
                            String elementGoodId,
                            String dateFieldName,
                            Calendar oldValue,
                            Calendar newValue,
                            LogSummaryStatus summaryStatus) throws PersistenceException;

  /**
   * Each constant is stored as the letter at the same position: Success "S", Failed "F", Error
   * "E", Override "O". Reordering either list changes what is persisted.
   */
  @EnumValueMapping(values = {"S", "F", "E", "O"})
  public static enum LogSummaryStatus
  {
    Success,
    Failed,
    Error,
    Override
  }

  /**
   * Transforms the provided date.
   * 
   * @param date The date to transform
   * @return The new (transformed, if required) date
   */
  public Calendar transformDate(Calendar date);

  /**
   * 
   * @return The ID of the Course
   */
  public Id getCourseId();

  /**
   * 
   * @return The number of days the dates are rolling over.
   */
  public int getNumberOfDays();

  public Id getDateRolloverTaskId();

}
