package blackboard.platform.model.provider.daterollover;

import blackboard.data.ValidationException;
import blackboard.persist.PersistenceException;
import blackboard.platform.api.PublicAPI;
import blackboard.platform.api.Visibility;
import blackboard.platform.api.Volatility;
import blackboard.platform.model.control.DateRolloverControl;

import java.util.Calendar;

/**
 * Hook to rollover dates for a particular content type within a course.
 */
@PublicAPI(visibility = Visibility.Documented,
volatility = Volatility.Evolving,
rationale = "Hook to rollover dates for a particular content type within a course.")
public interface DateRolloverProvider
{
  /**
   * List of date features this provider can support.
   */
  public enum DateFeature
  {
    /**
     * The ReadOnly variants mark a date kind that must not be rewritten. Tasks check
     * DueDateReadOnly before changing a due date.
     */
    ARDate, ARDateReadOnly, CADate, CADateReadOnly, DueDate, DueDateReadOnly
  }

  /**
   * Update all dates for all entities at the content type level.  Example: get all tasks/assignments/whatever
   * for a course, and adjust all of the associated dates.
   * 
   * @param control
   */
  void updateDates(DateRolloverControl control) throws PersistenceException;

  /**
   * Update specific dates.
   * 
   * @param control
   * @param String entityId
   * @param String dateType
   * @param Calendar newDate
   */
  void updateDate(DateRolloverControl control, String entityId, String dateType, Calendar date) throws PersistenceException, ValidationException;
 
  /**
   * Returns true if this date feature is supported, false otherwise.
   * @param feature
   * @return boolean
   */
  boolean supportsDateFeature(DateFeature feature);
  
  /**
   * Register a date change notification for the given entity and date range.
   * @param String entityId
   * @param Calendar startDate
   * @param Calendar endDate
   */
  void registerContentUpdateNotification(String entityId, Calendar startDate, Calendar endDate) throws PersistenceException, ValidationException;

}
