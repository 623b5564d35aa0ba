/*
 * Supplies no-op defaults for the DateRolloverProvider update and notification methods. It also
 * keeps the set of DateFeatures passed at construction, so subclasses override only what they need
 * and test features through supportsDateFeature.
 */
package blackboard.platform.model.provider.daterollover;

import blackboard.data.ValidationException;
import blackboard.persist.PersistenceException;
import blackboard.platform.model.control.DateRolloverControl;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Default, do-nothing implementation of DateRolloverProvider.  Subclasses will override as needed.
 *
 */
public abstract class BaseDateRolloverProvider implements DateRolloverProvider
{
  /**
   * Holds the supported features. Only the constructor fills it, so support does not change after
   * construction.
   */
  private Set<DateFeature> _dateFeatures = new HashSet<DateFeature>();

  /**
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#updateDates(blackboard.platform.model.control.DateRolloverControl)
   */
  @Override
  public void updateDates(DateRolloverControl control) throws PersistenceException
  {
    // do nothing
  }

  /**
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#updateDate(blackboard.platform.model.control.DateRolloverControl, java.lang.String, java.lang.String, java.util.Calendar)
   */
  @Override
  public void updateDate(DateRolloverControl control, String entityId, String dateType, Calendar newDate) throws PersistenceException, ValidationException
  {
    // do nothing
  }

  /**
   * CTOR to set which DateFeatures are supported.
   * @param dateFeatures
   */
  public BaseDateRolloverProvider(DateFeature[] dateFeatures)
  {
    // A null array means no features are supported. Duplicate entries collapse into one set entry.
    if (dateFeatures != null)
    {
      for (DateFeature feature : dateFeatures)
      {
        _dateFeatures.add(feature);
      }
    }
  }

 
  @Override
  public void registerContentUpdateNotification(String entityId, Calendar startDate, Calendar endDate) throws PersistenceException, ValidationException
  {
    // do nothing
  }
  
  
  /**
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#supportsDateFeature(blackboard.platform.model.provider.daterollover.DateRolloverProvider.DateFeature)
   */
  @Override
  public boolean supportsDateFeature(DateFeature feature)
  {
    // For example, a provider built with {DueDate} answers true for DueDate and false for
    // DueDateReadOnly.
    return _dateFeatures.contains(feature);
  }
  
}
