/*
 * Rolls the due dates of a course's tasks during a date rollover, or sets one task's date by hand.
 * Each changed task is saved and the change is reported to the DateRolloverControl under the
 * TasksModel handle. Both paths first call supportsDateFeature to check whether DueDateReadOnly
 * was passed to the constructor. That feature set is fixed at construction, so the instance
 * TasksModel builds with only DueDate always edits dates.
 */
package blackboard.platform.model.impl.tasks;

import blackboard.data.ValidationException;
import blackboard.data.task.Task;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.task.TaskDbLoader;
import blackboard.persist.task.TaskDbPersister;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.control.DateRolloverControl;
import blackboard.platform.model.impl.DateRolloverProviderHelper;
import blackboard.platform.model.provider.daterollover.BaseDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implementation of a DateRolloverProvider to support tasks.
 *
 */
public class TasksDateRolloverProvider extends BaseDateRolloverProvider
{
  /**
   * The features are stored in the base class set. Of them, only DueDateReadOnly is checked in
   * this class.
   */
  public TasksDateRolloverProvider(DateRolloverProvider.DateFeature[] dateFeatures)
  {
    super(dateFeatures);
  }

  /**
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#updateDates(blackboard.platform.model.control.DateRolloverControl)
   */
  @Override
  public void updateDates(DateRolloverControl control) throws PersistenceException
  {
    TaskDbLoader loader = TaskDbLoader.Default.getInstance();
    // Every task of the course is handled in one pass, and an empty list logs nothing.
    List<Task> tasks = loader.loadByCourseId(control.getCourseId());

    for(Task task : tasks)
    {
      Calendar oldDueDate = task.getDueDate();
      String title = task.getTitle();
      Calendar updatedDueDate = null;
      
      // The status starts as Success for each task and drops to Failed only when the save below
      // throws.
      DateRolloverControl.LogSummaryStatus summaryRowStatus = DateRolloverControl.LogSummaryStatus.Success;
      
      // don't try to modify the due date contents if it is read only
      if (!supportsDateFeature(DateFeature.DueDateReadOnly))
      {
        // The single due date is wrapped in a list so the shared helper check can be used. A task
        // that fails that check is skipped, and because updatedDueDate stays null it is not
        // logged.
        List<Calendar> list = new ArrayList<Calendar>();
        list.add(oldDueDate);
        
        if (DateRolloverProviderHelper.hasNonNullDates(list))
        {
          // The control computes the shifted date, and the task is changed in memory before it is
          // saved. On a failed save, the log still reports the shifted date, marked Failed.
          updatedDueDate = control.transformDate(oldDueDate);
          task.setDueDate(updatedDueDate);
          
          try
          {
            TaskDbPersister persister = TaskDbPersister.Default.getInstance();
            persister.persist(task);
          }
          catch (PersistenceException | ValidationException e)
          {
            // log the failure and continue with the remaining tasks
            LogServiceFactory.getInstance().logError("Failed to update task due date for  : " + title, e);
            // Catching the failure per task keeps one bad row from stopping the rollover of the
            // remaining tasks.
            summaryRowStatus = DateRolloverControl.LogSummaryStatus.Failed; 
          }
        }
      }
      else
      {
        // With read-only dates, the date is reported unchanged, with old and new values equal and
        // the status Success.
        updatedDueDate = oldDueDate;
      }
      
      // A null value here means the task was skipped, so no row is logged for it.
      if (null != updatedDueDate)
      {
        control.logDateChange(TasksModel.HANDLE, title, task.getId().toExternalString(), DateRolloverProviderHelper.DUE_DATE, oldDueDate, updatedDueDate, summaryRowStatus);
      }
    }

  }

  /**
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#updateDate(blackboard.platform.model.control.DateRolloverControl, java.lang.String, java.lang.String,
   *      java.util.Calendar)
   */
  @Override
  public void updateDate(DateRolloverControl control, String entityId, String dateType, Calendar newDate) throws PersistenceException, ValidationException
  {
    // An empty id, an empty type or a null date aborts with a PersistenceException before anything
    // is loaded.
    if (StringUtil.isEmpty(entityId) || StringUtil.isEmpty(dateType) || null == newDate)
    {
      String msg = String.format("Invalid values provided to update tasks related to course id ." + control.getCourseId().getExternalString());
      throw new PersistenceException(msg);
    }
    else
    {
      // When dates are read-only, the call does nothing and logs nothing.
      if (!supportsDateFeature(DateFeature.DueDateReadOnly))
      {
        Id taskId = Id.generateId(Task.DATA_TYPE, entityId);
        Task task = TaskDbLoader.Default.getInstance().loadById(taskId);

        Calendar oldDate = null;
        // Only the due date type is applied. For any other type, the task is saved unchanged and
        // logged with a null old date.
        if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.DUE_DATE))
        {
          oldDate = task.getDueDate();
          task.setDueDate(newDate);
        }
        // Manual edits are logged as Override rather than Success.
        DateRolloverControl.LogSummaryStatus summaryRowStatus = DateRolloverControl.LogSummaryStatus.Override;
        try
        {
          TaskDbPersister persister = TaskDbPersister.Default.getInstance();
          persister.persist(task);
        }
        catch (PersistenceException e)
        {
          // Only a PersistenceException is caught and marked Failed. A ValidationException from
          // the save escapes to the caller, and no row is logged.
          String msg = String.format("Failed to update task %s date for %s", dateType, entityId);
          LogServiceFactory.getInstance().logError(msg, e);
          summaryRowStatus = DateRolloverControl.LogSummaryStatus.Failed;
        }

        control.logDateChange(TasksModel.HANDLE, task.getTitle(), entityId, dateType, oldDate, newDate, summaryRowStatus);
      }
    }
  }
  
  /**
   * Tasks register no content-update notifications, so this override does nothing.
   */
  @Override
  public void registerContentUpdateNotification(String entityId, Calendar startDate, Calendar endDate) throws PersistenceException, ValidationException
  {
    // no-op
  }
}
