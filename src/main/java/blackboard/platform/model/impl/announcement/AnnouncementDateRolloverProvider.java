package blackboard.platform.model.impl.announcement;

import blackboard.data.ValidationException;
import blackboard.data.announcement.Announcement;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.announcement.AnnouncementDbLoader;
import blackboard.persist.announcement.impl.AnnouncementEventManager;
import blackboard.platform.announcement.service.AnnouncementManagerFactory;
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
 * Date rollover for announcements: shifts each announcement's restriction start and end dates
 * through the control, while permanent announcements keep theirs.
 */
public class AnnouncementDateRolloverProvider extends BaseDateRolloverProvider
{
  /**
   * Default constructor.
   * 
   * @param dateFeatures the {@link DateRolloverProvider.DateFeature} of this model.
   */
  public AnnouncementDateRolloverProvider(DateRolloverProvider.DateFeature[] dateFeatures)
  {
    super(dateFeatures);
  }

  /**
   * Adjusts the start and end dates for all course entities held by a provider within a content
   * model.
   * 
   * @param control the {@link DateRolloverControl} object associated with the source and target
   *          course.
   * @exception PersistenceException when database error occurs.
   */
  public void updateDates(DateRolloverControl control) throws PersistenceException
  {
    // Every announcement in the control's course is visited; an empty list means nothing is saved
    // or logged.
    List<Announcement> announcements = AnnouncementDbLoader.Default.getInstance().loadByCourseId(
        control.getCourseId());

    /*
     * For each announcement update the date according to rollover parameters.
     */

    for (Announcement announcement : announcements)
    {
      Calendar oldStartDate = announcement.getRestrictionStartDate();
      Calendar oldEndDate = announcement.getRestrictionEndDate();

      // Check if there is anything to transform.
      List<Calendar> list = new ArrayList<Calendar>();
      list.add(oldStartDate);
      list.add(oldEndDate);
      // Announcements with neither restriction date are skipped entirely, so they produce no log
      // rows.
      if (!DateRolloverProviderHelper.hasNonNullDates(list))
      {
        continue;
      }

      String title = announcement.getTitle();
      // Status stays Success unless the save fails; permanent announcements are never saved, but
      // they are still logged as Success.
      DateRolloverControl.LogSummaryStatus summaryRowStatus = DateRolloverControl.LogSummaryStatus.Success;
      Calendar updatedStartDate = null;
      Calendar updatedEndDate = null;

      // Sets the start and end date as transformed if permanent option is not selected.
      // And retains original dates held by the announcement if permanent option is selected.
      if (!announcement.getIsPermanent())
      {
        updatedStartDate = control.transformDate(oldStartDate);
        updatedEndDate = control.transformDate(oldEndDate);
      }
      else
      {
        // Permanent announcements keep their dates, so their log rows show the same value as old
        // and new.
        updatedStartDate = oldStartDate;
        updatedEndDate = oldEndDate;
      }

      announcement.setRestrictionStartDate(updatedStartDate);
      announcement.setRestrictionEndDate(updatedEndDate);

      try
      {
        // Only non-permanent announcements are persisted, and the notification follows the save,
        // so it is registered only when the save did not throw.
        if (!announcement.getIsPermanent())
        {
          AnnouncementManagerFactory.getInstance().saveAnnouncement(announcement, null);
          registerContentUpdateNotification(announcement.getId().toExternalString(),
            announcement.getRestrictionStartDate(), announcement.getRestrictionEndDate());
        }
      }
      catch (PersistenceException | ValidationException e)
      {
        // A failure on one announcement is logged and marked Failed but does not stop the loop
        // over the rest.
        LogServiceFactory.getInstance().logError(
            "Failed to update announcement start/end dates for  : " + title, e);
        summaryRowStatus = DateRolloverControl.LogSummaryStatus.Failed;
      }

      String entityId = announcement.getId().toExternalString();
      String handle = AnnouncementModel.HANDLE;
      // Log transformed start and end date.
      if (null != updatedStartDate)
      {
        // A row is written only for a non-null updated date, so an announcement with one date gets
        // a single row.
        control.logDateChange(handle, title, entityId, DateRolloverProviderHelper.START_DATE, oldStartDate,
            updatedStartDate, summaryRowStatus);
      }
      if (null != updatedEndDate)
      {
        control.logDateChange(handle, title, entityId, DateRolloverProviderHelper.END_DATE, oldEndDate,
            updatedEndDate, summaryRowStatus);
      }
    }
  }

  /**
   * Updates the start or end date only for a single instance of {@link Announcement}.
   * 
   * @param control the {@link DateRolloverControl} used to log the change.
   * @param entityId of the {@link Announcement}.
   * @param dateType the date to be changed, either START_DATE or END_DATE.
   * @param newDate the date to be updated on the entity. If a null value is passed, nothing is
   *          updated and an error is logged.
   * @exception PersistenceException when database error occurs.
   * @exception ValidationException , if any validation fails.
   */
  public void updateDate(DateRolloverControl control, String entityId, String dateType,
      Calendar newDate) throws PersistenceException, ValidationException
  {
    // Bad input is logged and ignored rather than thrown, and no row is logged on the control.
    if (StringUtil.isEmpty(entityId) || StringUtil.isEmpty(dateType) || null == newDate)
    {
      String msg = String.format(
          "Invalid values provided to update announcement %s date for %s .", dateType, entityId);
      LogServiceFactory.getInstance().logError(msg);
      return;
    }

    // Get the announcement object.
    Id announcementId = Id.generateId(Announcement.DATA_TYPE, entityId);
    Announcement announcement = AnnouncementDbLoader.Default.getInstance().loadById(announcementId);

    Calendar oldDate = null;
    // Override marks a single manual change, in contrast to the Success status used by the bulk
    // pass.
    DateRolloverControl.LogSummaryStatus summaryRowStatus = DateRolloverControl.LogSummaryStatus.Override;
    // Update the relevant announcement date.
    if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.START_DATE))
    {
      oldDate = announcement.getRestrictionStartDate();
      if (!announcement.getIsPermanent())
      {
        announcement.setRestrictionStartDate(newDate);
      }
      else
      {
        // For a permanent announcement the requested date is discarded, so the row records the
        // unchanged date as both old and new.
        newDate = oldDate;
      }
    }
    else if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.END_DATE))
    {
      oldDate = announcement.getRestrictionEndDate();
      if (!announcement.getIsPermanent())
      {
        announcement.setRestrictionEndDate(newDate);
      }
      else
      {
        newDate = oldDate;
      }
    }
    try
    {
      if (!announcement.getIsPermanent())
      {
        AnnouncementManagerFactory.getInstance().saveAnnouncement(announcement, null);
        registerContentUpdateNotification(entityId, announcement.getRestrictionStartDate(),
          announcement.getRestrictionEndDate());
      }
    }
    catch (PersistenceException e)
    {
      // Only persistence errors are caught here; a ValidationException from the save or the
      // notification propagates, and no row is logged.
      String msg = String.format("Failed to update announcement %s date for %s", dateType, entityId);
      LogServiceFactory.getInstance().logError(msg, e);
      summaryRowStatus = DateRolloverControl.LogSummaryStatus.Failed;
    }

    control.logDateChange(AnnouncementModel.HANDLE, announcement.getTitle(), entityId, dateType,
        oldDate, newDate, summaryRowStatus);
  }

  @Override
  public void registerContentUpdateNotification(String entityId, Calendar startDate, Calendar endDate)
      throws PersistenceException, ValidationException
  {
    // Reloads the stored announcement and applies the given dates to that copy before raising the
    // update event; a null date keeps the stored value.
    Id announcementId = Id.generateId(Announcement.DATA_TYPE, entityId);
    Announcement announcement = AnnouncementDbLoader.Default.getInstance().loadById(announcementId);

    // Nothing is registered when the announcement is not found, or when both dates are the very
    // Calendar instances the loaded announcement holds (== compares references).
    if (null == announcement
        || (startDate == announcement.getRestrictionStartDate() && endDate == announcement
            .getRestrictionEndDate()))
    {
      return;
    }
    if (null != startDate)
    {
      announcement.setRestrictionStartDate(startDate);
    }
    if (null != endDate)
    {
      announcement.setRestrictionEndDate(endDate);
    }

    AnnouncementEventManager.Factory.getInstance()
        .registerAnnouncementUpdated(announcement);
  }
}
