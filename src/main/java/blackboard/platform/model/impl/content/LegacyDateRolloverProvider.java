/*
 * Rolls the start/end availability dates and the adaptive-release date-range criteria of course
 * content items forward during a course date rollover. Each provider instance serves one content
 * handler. updateDates loads the course's top-level content, and processEntitiesRecursively walks
 * the tree depth-first. For each item whose handler matches, it runs the availability pass and
 * then the adaptive-release pass. Each pass transforms dates through the control, persists them
 * unless a read-only date feature is reported, and logs one row per date. updateDate applies a
 * single manual edit of one date type, and registerContentUpdateNotification copies saved content
 * dates onto matching course notifications.
 */
package blackboard.platform.model.impl.content;

import blackboard.data.ValidationException;
import blackboard.data.content.Content;
import blackboard.data.content.avlrule.AvailabilityCriteria;
import blackboard.data.content.avlrule.AvailabilityCriteria.RuleType;
import blackboard.data.content.avlrule.AvailabilityCriteriaUtil;
import blackboard.data.content.avlrule.AvailabilityRule;
import blackboard.data.content.avlrule.DateRangeCriteria;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.content.ContentDbLoader;
import blackboard.persist.content.ContentDbPersister;
import blackboard.persist.content.avlrule.AvailabilityCriteriaDbLoader;
import blackboard.persist.content.avlrule.AvailabilityRuleDbLoader;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.control.DateRolloverControl;
import blackboard.platform.model.control.DateRolloverControl.LogSummaryStatus;
import blackboard.platform.model.impl.DateRolloverProviderHelper;
import blackboard.platform.model.provider.daterollover.BaseDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider.DateFeature;
import blackboard.platform.nautilus.internal.NotificationItem;
import blackboard.platform.nautilus.internal.NotificationItemRecipient;
import blackboard.platform.nautilus.service.impl.NotificationItemDAO;
import blackboard.platform.nautilus.service.impl.NotificationItemRecipientDAO;
import blackboard.platform.plugin.ContentHandlerInfo;
import blackboard.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LegacyDateRolloverProvider extends BaseDateRolloverProvider
{
  /**
   * Handler string compared with the test/survey-normalized handler of each visited item, so it
   * must be given in the form getTestOrSurveyHandle returns; only matching items get their dates
   * rolled.
   */
  private final String                   _handler;
  /**
   * Both DAOs are used only by registerContentUpdateNotification, to load and save notification
   * items and their receiving recipients.
   */
  private final NotificationItemDAO      _itemDAO      = new NotificationItemDAO();
  private final NotificationItemRecipientDAO      _recipientDAO      = new NotificationItemRecipientDAO();

  /**
   * @param contentHandler
   * @param dateFeatures
   */
  public LegacyDateRolloverProvider(String contentHandler, DateFeature... dateFeatures)
  {
    super(dateFeatures);
    _handler = contentHandler;
  }

  /**
   * loadMapView with a null second argument supplies the starting list, and a PersistenceException
   * from that load escapes to the caller.
   */
  @Override
  public void updateDates(DateRolloverControl control) throws PersistenceException
  {
    List<Content> rootContents = ContentDbLoader.Default.getInstance().loadMapView(control.getCourseId(),
        null);
    processEntitiesRecursively(control, rootContents);
  }
  
  /**
   * @param control
   * @param rootContents
   */
  private void processEntitiesRecursively(DateRolloverControl control, List<Content> rootContents) throws PersistenceException {
    // Each item is checked and dated before its children are loaded. Children are loaded for every
    // item whether or not its handler matched, so a matching item inside a non-matching folder is
    // still reached.
    for (Content rootContent : rootContents)
    {
      // process the content for date rollover
      String contentHandler = DateRolloverProviderHelper
          .getTestOrSurveyHandle(rootContent.getContentHandler());
      if (StringUtil.isEqual(contentHandler, _handler))
      {
        // Availability dates go first, then adaptive-release criteria. A PersistenceException from
        // these calls at the top level escapes updateDates. At deeper levels it unwinds to the
        // parent's catch below, which logs it and skips the rest of that child list.
        this.peristEntityAvailabilityDates(control, rootContent);
        this.peristEntityAdaptiveDates(control, rootContent);
      }

      // check for sub folders/lessons
      try
      {
        List<Content> listChildren = ContentDbLoader.Default.getInstance().loadChildren(
            rootContent.getId());
        // A null or empty child list ends recursion for this branch.
        if (null != listChildren && listChildren.size() > 0)
        {
          processEntitiesRecursively(control, listChildren);
        }
      }
      catch (PersistenceException e)
      {
        // A failure in a subtree is logged and the loop moves on to the next sibling, so one bad
        // folder does not stop the whole rollover.
        LogServiceFactory.getInstance().logError("Failed to date rollover content dates ", e);
      }
    }
  }
  
  /**
   * 
   * @param control
   * @param content
   * @throws PersistenceException
   */
  protected void peristEntityAvailabilityDates(DateRolloverControl control, Content content)
      throws PersistenceException
  {
   
    // Rolls the item's own start/end pair. Both dates are transformed through the control,
    // persisted together in one call, and logged as separate START_DATE and END_DATE rows that
    // share one status.
    Calendar oldStartDate = content.getStartDate();
    Calendar oldEndDate = content.getEndDate();

    String entityId = content.getId().toExternalString();
    String title = content.getTitle();
    
    List<Calendar> list = new ArrayList<Calendar>();
    list.add(oldStartDate);
    list.add(oldEndDate);
    
    // Items whose helper check finds no non-null date are skipped entirely, with no persist and no
    // log row.
    if(DateRolloverProviderHelper.hasNonNullDates(list)) {
      LogSummaryStatus summaryRowStatus = LogSummaryStatus.Success;
      String contentHandler = DateRolloverProviderHelper.getTestOrSurveyHandle(
          content.getContentHandler());
      
      Calendar updatedStartDate = null;
      Calendar updatedEndDate = null;
      // With CADateReadOnly reported, the old dates are logged as the new ones and the stored item
      // is left untouched.
      if (supportsDateFeature(DateFeature.CADateReadOnly))
      {
        updatedStartDate = oldStartDate;
        updatedEndDate = oldEndDate;
      }else {
        updatedStartDate = control.transformDate(oldStartDate);
        // The setters are applied to the loaded object before persist, so the saved row and the
        // notification update both see the transformed pair.
        content.setStartDate(updatedStartDate);
        updatedEndDate = control.transformDate(oldEndDate);
        content.setEndDate(updatedEndDate);
        
        try
        {
          ContentDbPersister.Default.getInstance().persist(content);
          
          // The notification update sits in the same try as persist. If it fails, both rows are
          // marked Failed even though the content itself was already saved.
          this.registerContentUpdateNotification(content.getId().toExternalString(), 
              content.getStartDate(),
              content.getEndDate());
        }
        catch (PersistenceException | ValidationException e)
        {
          LogServiceFactory.getInstance().logError(
              "Failed to update content start/end dates for  : " + title, e);
          summaryRowStatus = LogSummaryStatus.Failed;
        }          
      }
            
      // A side whose updated value is null gets no row. In the read-only branch, an item with only
      // an end date therefore logs just one row.
      if (null != updatedStartDate)
      {
        control.logDateChange(contentHandler, title, entityId, DateRolloverProviderHelper.START_DATE, oldStartDate,
            updatedStartDate, summaryRowStatus);
      }
      
      if (null != updatedEndDate)
      {
        control.logDateChange(contentHandler, title, entityId, DateRolloverProviderHelper.END_DATE, oldEndDate,
            updatedEndDate, summaryRowStatus);
      }
    }
  }
  
  /**
   * 
   * @param control
   * @param content
   * @throws PersistenceException
   */
  protected void peristEntityAdaptiveDates(DateRolloverControl control, Content content)
      throws PersistenceException
  {
    // Every DATE_RANGE criterion of every rule on the item is rolled on its own. Other rule types
    // are skipped by the check below, which is what makes the cast to DateRangeCriteria hold.
    List<AvailabilityRule> rules = AvailabilityRuleDbLoader.Default.getInstance()
        .loadByContentId(content.getId());
    for (AvailabilityRule rule : rules)
    {
      List<AvailabilityCriteria> criteriaList = AvailabilityCriteriaDbLoader.Default.getInstance()
          .loadByRuleId(rule.getId());
      for (AvailabilityCriteria criteria : criteriaList)
      {
        if (criteria.getRuleType() != RuleType.DATE_RANGE)
        {
          continue;
        }
        DateRangeCriteria dateCriteria = (DateRangeCriteria) criteria;

        // The logged id comes from the rule's content id, not from the item passed in.
        Id entityId = rule.getContentId();

        List<Calendar> list = new ArrayList<Calendar>();
        Calendar oldStartDate = dateCriteria.getStartDate();
        Calendar oldEndDate = dateCriteria.getEndDate();
        list.add(oldStartDate);
        list.add(oldEndDate);
        
        // Criteria with no non-null date are skipped, with no persist and no log row.
        if (DateRolloverProviderHelper.hasNonNullDates(list))
        {
          Calendar updatedStartDate = null;
          Calendar updatedEndDate = null;
          
          String title = content.getTitle();
          LogSummaryStatus summaryRowStatus = LogSummaryStatus.Success;
          String contentHandler = content.getContentHandler();
          contentHandler = DateRolloverProviderHelper
              .getTestOrSurveyHandle(contentHandler);
          String contentIdStr = entityId.toExternalString();

            // set the new dates
            if (supportsDateFeature(DateFeature.ARDateReadOnly))
            {
              updatedStartDate = oldStartDate;
              updatedEndDate = oldEndDate;
            }
            else {
              // Both sides are transformed and then written together by setDateCriteria. A
              // criterion with one null side is written back with whatever transformDate returns
              // for null.
              updatedStartDate = control.transformDate(oldStartDate);
              updatedEndDate = control.transformDate(oldEndDate);
              try
              {
                //persist with the new dates
                AvailabilityCriteriaUtil.getInstance().setDateCriteria(rule.getId(),
                    criteria.getId(), updatedStartDate, updatedEndDate);
              }
              catch (PersistenceException | ValidationException bse)
              {
                LogServiceFactory.getInstance().logError(
                    "Failed to update Adaptive release dates for : " + title, bse);
                summaryRowStatus = LogSummaryStatus.Failed;
              }
            }

          // Unlike the availability pass, both AR rows are logged even when a date is null. A
          // setDateCriteria failure marks both rows Failed.
          control.logDateChange(contentHandler, title, contentIdStr, DateRolloverProviderHelper.AR_START_DATE, oldStartDate,
              updatedStartDate, summaryRowStatus);
          control.logDateChange(contentHandler, title, contentIdStr, DateRolloverProviderHelper.AR_END_DATE, oldEndDate,
              updatedEndDate, summaryRowStatus);
        }
      }
    }      
  }
    
  /*
   * (non-Javadoc)
   * 
   * @see blackboard.platform.model.provider.daterollover.DateRolloverProvider#updateDate(blackboard.platform.model.control.DateRolloverControl,
   * java.lang.String, java.lang.String, java.util.Calendar)
   */
  @Override
  public void updateDate(DateRolloverControl control, String entityId, String dateType,
      Calendar newDate) throws PersistenceException, ValidationException
  {
    // Invalid input is logged and ignored rather than thrown, so the caller gets no signal other
    // than the log.
    if (StringUtil.isEmpty(entityId) || StringUtil.isEmpty(dateType) || null == newDate)
    {
      String msg = String.format("Invalid values provided to update content %s date for %s",
          dateType, entityId);
      LogServiceFactory.getInstance().logError(msg);
      return;
    }

    // The id is the same external form that the rollover passes log as the entity id, turned back
    // into a content Id.
    Id contentId = Id.generateId(Content.DATA_TYPE, entityId);
    Content content = ContentDbLoader.Default.getInstance().loadById(contentId);

    // only content that has a parent is updated
    if (content.getParentId() != Id.UNSET_ID)
    {
      // A date type routes to exactly one of the two helpers; any other value leaves the item
      // untouched.
      if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.START_DATE) || StringUtil.isEqual(dateType, DateRolloverProviderHelper.END_DATE))
      {
        updateAvailabilityDate(control, content, dateType, newDate);
      }

      if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.AR_START_DATE) || StringUtil.isEqual(dateType, DateRolloverProviderHelper.AR_END_DATE))
      {
        updateAdaptiveDate(control, content, dateType, newDate);
      }
    }
  }
  
  /**
   * @param control
   * @param content
   * @param dateType
   * @param newDate
   * @throws PersistenceException
   * @throws ValidationException
   */
  protected void updateAvailabilityDate(DateRolloverControl control, Content content,
      String dateType, Calendar newDate) throws PersistenceException, ValidationException
  {    
    String contentHandler = DateRolloverProviderHelper
        .getTestOrSurveyHandle(content.getContentHandler());

    // Only the side named by dateType is replaced on the loaded item, and the other keeps its
    // stored value. Example: END_DATE keeps the old start and writes newDate as the end.
    Calendar oldDate = null;
    if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.START_DATE))
    {
      oldDate = content.getStartDate();
      content.setStartDate(newDate);
    }
    else if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.END_DATE))
    {
      oldDate = content.getEndDate();
      content.setEndDate(newDate);
    }

    // In read-only mode the in-memory change is neither persisted nor logged.
    if (!supportsDateFeature(DateFeature.CADateReadOnly))
    { // dates are persisted in the system, update them via API
      // Rows from a single edit are tagged Override, unlike the Success status of the bulk pass.
      LogSummaryStatus summaryRowStatus = LogSummaryStatus.Override;
      String entityString = content.getId().toExternalString();
      try
      {
        ContentDbPersister.Default.getInstance().persist(content);

        this.registerContentUpdateNotification(content.getId().toExternalString(), 
            content.getStartDate(),
            content.getEndDate());
      }
      catch (PersistenceException e)
      {
        // Only PersistenceException is caught here. A ValidationException from persist or from the
        // notification update leaves the method before any row is logged.
        String msg = String.format("Failed to update content %s date for %s", dateType,
            entityString);
        LogServiceFactory.getInstance().logError(msg, e);
        summaryRowStatus = LogSummaryStatus.Failed;
      }

      control.logDateChange(contentHandler, content.getTitle(), entityString, dateType, oldDate,
          newDate, summaryRowStatus);
    }
  }
  
  /**
   * @param control
   * @param content
   * @param dateType
   * @param newDate
   * @throws PersistenceException
   */
  protected void updateAdaptiveDate(DateRolloverControl control, Content content,
      String dateType, Calendar newDate) throws PersistenceException
  {
    // The same new date is applied to every DATE_RANGE criterion on every rule of the item, with
    // one log row per criterion.
    List<AvailabilityRule> rules = AvailabilityRuleDbLoader.Default.getInstance()
        .loadByContentId(content.getId());
    for (AvailabilityRule rule : rules)
    {
      List<AvailabilityCriteria> criteriaList = AvailabilityCriteriaDbLoader.Default.getInstance()
          .loadByRuleId(rule.getId());
      for (AvailabilityCriteria criteria : criteriaList)
      {
        if (criteria.getRuleType() != RuleType.DATE_RANGE)
        {
          continue;
        }
        DateRangeCriteria dateCriteria = (DateRangeCriteria) criteria;

        Id entityId = rule.getContentId();

        // set the new dates
        Calendar oldDate = null;
        // Changing the loaded criterion first lets setDateCriteria below receive the edited side
        // together with the untouched stored side.
        if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.AR_START_DATE))
        {
          oldDate = dateCriteria.getStartDate();
          dateCriteria.setStartDate(newDate);
        }
        else if (StringUtil.isEqual(dateType, DateRolloverProviderHelper.AR_END_DATE))
        {
          oldDate = dateCriteria.getEndDate();
          dateCriteria.setEndDate(newDate);
        }

        String contentHandler = content.getContentHandler();
        contentHandler = DateRolloverProviderHelper
            .getTestOrSurveyHandle(contentHandler);
        String contentIdStr = entityId.toExternalString();
        String title = content.getTitle();
        LogSummaryStatus summaryRowStatus = LogSummaryStatus.Override;

        // In read-only mode nothing is persisted and, unlike the bulk pass, no row is logged.
        if (!supportsDateFeature(DateFeature.ARDateReadOnly))
        {
            try
            {
              //persist to database
              AvailabilityCriteriaUtil.getInstance().setDateCriteria(rule.getId(),
                  criteria.getId(), dateCriteria.getStartDate(), dateCriteria.getEndDate());
            }
            catch (PersistenceException | ValidationException bse)
            {
              LogServiceFactory.getInstance().logError(
                  "Failed to update Adaptive release dates for : " + title, bse);
              summaryRowStatus = LogSummaryStatus.Failed;
            }

          control.logDateChange(contentHandler, title, contentIdStr, dateType, oldDate, newDate,
              summaryRowStatus);
        }
      }
    }
  }
  
  /**
   * Reloads the item by external id. For Test, Survey and Assignment handlers only, it pushes the
   * given dates onto that item's course notifications.
   */
  @Override
  public void registerContentUpdateNotification(String entityId, Calendar startDate, Calendar endDate) throws PersistenceException, ValidationException {
    // when the dates of a test, survey or assignment change, update its notifications
    Id contentId = Id.generateId(Content.DATA_TYPE, entityId);
    // Goes ahead only for a set id, a loaded item, and at least one passed Calendar that is not
    // the stored object. The != checks compare object references, not times.
    if(contentId != Id.UNSET_ID) {
      Content content = ContentDbLoader.Default.getInstance().loadById(contentId);
      if(null != content &&
        ( (startDate != content.getStartDate()) ||
           (endDate != content.getEndDate()) )) {
        
        if(StringUtil.isEqual(content.getContentHandler().toString(), ContentHandlerInfo.Test.getHandle()) ||
            (StringUtil.isEqual(content.getContentHandler().toString(), ContentHandlerInfo.Survey.getHandle())) ||
            (StringUtil.isEqual(content.getContentHandler().toString(), ContentHandlerInfo.Assignment.getHandle()))) {
                  
          // All notification items of the course are loaded and then filtered by content id, so
          // the cost grows with the number of notifications in the course.
          List<NotificationItem> notifications = _itemDAO.loadByCourse(content.getCourseId());
          for(NotificationItem notificationItem : notifications) {
            if(null != notificationItem.getCourseContentId() && 
               StringUtil.isEqual(notificationItem.getCourseContentId().getExternalString(), entityId)) {
              List<NotificationItemRecipient> list = _recipientDAO.loadByNotificationItem(notificationItem.getId(), NotificationItemRecipient.Type.RECEIVER);
              // A null date leaves that side of the notification unchanged rather than clearing
              // it.
              if(null != startDate) {
                notificationItem.setStartDate(startDate);
              }
              if(null != endDate) {
                notificationItem.setEndDate(endDate);
              }

              _itemDAO.persist(notificationItem);
              // After the item is saved, each RECEIVER recipient is reset to UNPROCESSED and saved
              // against the updated dates.
              for(NotificationItemRecipient notificationRecipient : list) {
                notificationRecipient.setStatus(NotificationItemRecipient.Status.UNPROCESSED);
                _recipientDAO.persist(notificationRecipient);
              }
            }
          }
        } else {
          // For other handlers the dates are only set on the reloaded object; nothing is persisted
          // here.
          content.setStartDate(startDate);
          content.setEndDate(endDate);
        }
      }
    }

  } 
}
