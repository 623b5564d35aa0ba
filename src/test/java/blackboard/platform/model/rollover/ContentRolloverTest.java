/*
 * Tests the date rollover of course content against the in-memory MemoryStore. Each test saves a
 * course, its content and related records, runs a provider looked up by handle with a
 * LoggingControl, then compares the logged rows and the reloaded records with expected values.
 * Rows are compared as whole ordered lists, so the order in which the provider visits records and
 * fields is checked too. A refused change is expected to be logged as Failed rather than thrown,
 * and content under another handle is expected to keep its dates.
 */
package blackboard.platform.model.rollover;

import static blackboard.platform.model.rollover.LoggingControl.day;
import static blackboard.platform.model.rollover.LoggingControl.provider;
import static blackboard.platform.model.rollover.LoggingControl.reload;
import static blackboard.platform.model.rollover.LoggingControl.row;
import static blackboard.platform.model.rollover.LoggingControl.text;
import static org.junit.jupiter.api.Assertions.assertEquals;

import blackboard.data.content.Content;
import blackboard.data.content.avlrule.AvailabilityRule;
import blackboard.data.content.avlrule.DateRangeCriteria;
import blackboard.data.course.Course;
import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;
import blackboard.persist.impl.StoredRecord;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.nautilus.internal.NotificationItem;
import blackboard.platform.nautilus.internal.NotificationItemRecipient;
import blackboard.platform.plugin.ContentHandlerInfo;

import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class ContentRolloverTest
{
  private static final String FOLDER = ContentHandlerInfo.Folder.getHandle();
  private static final String ITEM = ContentHandlerInfo.Item.getHandle();

  /**
   * Saves the item and returns the stored record, whose id the rows and reloads use; a null parent
   * becomes Id.UNSET_ID, the top-level value.
   */
  private static Content content(Id course, Content parent, String handler, String title, Calendar start, Calendar end)
  {
    Content content = new Content();
    content.setCourseId(course);
    content.setParentId(parent == null ? Id.UNSET_ID : parent.getId());
    content.setContentHandler(handler);
    content.setTitle(title);
    content.setStartDate(start);
    content.setEndDate(end);
    return MemoryStore.save(content);
  }

  /**
   * The rule is saved first so its id exists for setRuleId; the returned criterion is what tests
   * reload to see the dates logged as AR_START_DATE and AR_END_DATE.
   */
  private static DateRangeCriteria dateRange(Content content, Calendar start, Calendar end)
  {
    AvailabilityRule rule = new AvailabilityRule();
    rule.setContentId(content.getId());
    DateRangeCriteria criteria = new DateRangeCriteria();
    criteria.setRuleId(MemoryStore.save(rule).getId());
    criteria.setStartDate(start);
    criteria.setEndDate(end);
    return MemoryStore.save(criteria);
  }

  /**
   * Fixed dates 03-01 to 03-10, so after a 7-day shift a moved notification reads 03-08 to 03-17
   * and an untouched one still starts 03-01.
   */
  private static NotificationItem notification(Id course, StoredRecord content)
  {
    NotificationItem item = new NotificationItem();
    item.setCourseId(course);
    item.setCourseContentId(content.getId());
    item.setStartDate(day(3, 1));
    item.setEndDate(day(3, 10));
    return MemoryStore.save(item);
  }

  @Test
  void nestedItemsMoveWithTheirDateRangesFailuresAreLoggedOtherHandlesLeftAlone() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Content folder = content(course, null, FOLDER, "Week 1", day(3, 1), day(3, 31));
    // Starts 03-10 but ends 03-01, and its criterion also ends before it starts; a 7-day shift
    // keeps both reversed, and all four fields are expected to log Failed while the run goes on to
    // Notes.
    Content refused = content(course, folder, ITEM, "Refused", day(3, 10), day(3, 1));
    dateRange(refused, day(3, 9), day(3, 2));
    Content item = content(course, folder, ITEM, "Notes", day(3, 1), day(3, 10));
    DateRangeCriteria range = dateRange(item, day(3, 2), day(3, 9));
    LoggingControl control = new LoggingControl(course, 7);

    provider(ITEM).updateDates(control);

    // Rows use the layout logDateChange writes, with the title in the element id column. Refused
    // comes before Notes, the order they were saved in. Each item logs start, end, AR start, then
    // AR end, all shifted by 7 days: 03-01 becomes 03-08.
    assertEquals(List.of(
        row(ITEM, "Refused", refused, "START_DATE", "03-10", "03-17", "Failed"),
        row(ITEM, "Refused", refused, "END_DATE", "03-01", "03-08", "Failed"),
        row(ITEM, "Refused", refused, "AR_START_DATE", "03-09", "03-16", "Failed"),
        row(ITEM, "Refused", refused, "AR_END_DATE", "03-02", "03-09", "Failed"),
        row(ITEM, "Notes", item, "START_DATE", "03-01", "03-08", "Success"),
        row(ITEM, "Notes", item, "END_DATE", "03-10", "03-17", "Success"),
        row(ITEM, "Notes", item, "AR_START_DATE", "03-02", "03-09", "Success"),
        row(ITEM, "Notes", item, "AR_END_DATE", "03-09", "03-16", "Success")), control.rows);
    assertEquals("03-08", text(reload(item).getStartDate()));
    assertEquals("03-17", text(reload(item).getEndDate()));
    assertEquals("03-09", text(reload(range).getStartDate()));
    assertEquals("03-16", text(reload(range).getEndDate()));
    // The folder is under the FOLDER handle, so the ITEM provider is expected to leave its 03-01
    // start alone and log no row for it.
    assertEquals("03-01", text(reload(folder).getStartDate()));
  }

  @Test
  void testNotificationsTakeTheNewDatesAndReceiversGoBackToUnprocessed() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Content folder = content(course, null, FOLDER, "Exams", null, null);
    Content test = content(course, folder, ContentHandlerInfo.Test.getHandle(), "Quiz", day(3, 1), day(3, 10));
    NotificationItem notice = notification(course, test);
    NotificationItem otherNotice = notification(course, folder);
    NotificationItemRecipient receiver = new NotificationItemRecipient();
    receiver.setNotificationItemId(notice.getId());
    // Starts PROCESSED so the test can see the receiver reset to UNPROCESSED once its
    // notification's dates move; otherNotice points at the folder and must keep 03-01.
    receiver.setStatus(NotificationItemRecipient.Status.PROCESSED);
    MemoryStore.save(receiver);
    LoggingControl control = new LoggingControl(course, 7);

    // The provider is looked up by TestModel.HANDLE while the content was saved under the Test
    // handler's handle; the rows carry TestModel.HANDLE as type, and Quiz has no rule, so no AR
    // rows.
    provider(TestModel.HANDLE).updateDates(control);

    assertEquals(List.of(
        row(TestModel.HANDLE, "Quiz", test, "START_DATE", "03-01", "03-08", "Success"),
        row(TestModel.HANDLE, "Quiz", test, "END_DATE", "03-10", "03-17", "Success")), control.rows);
    assertEquals("03-08", text(reload(test).getStartDate()));
    assertEquals("03-08", text(reload(notice).getStartDate()));
    assertEquals("03-17", text(reload(notice).getEndDate()));
    assertEquals(NotificationItemRecipient.Status.UNPROCESSED, reload(receiver).getStatus());
    assertEquals("03-01", text(reload(otherNotice).getStartDate()));
  }

  @Test
  void updateDateSetsTheOneNamedDateAndWritesAnOverrideRow() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Content folder = content(course, null, FOLDER, "Week 2", null, null);
    Content item = content(course, folder, ITEM, "Reading", day(3, 1), day(3, 10));
    DateRangeCriteria range = dateRange(item, day(3, 2), day(3, 9));
    String id = item.getId().toExternalString();
    // With 0 days transformDate leaves a date as it is, so each change below can only come from
    // the value passed to updateDate.
    LoggingControl control = new LoggingControl(course, 0);
    DateRolloverProvider provider = provider(ITEM);

    // Each end is set before its start so every intermediate range still ends after it starts:
    // setting AR_START_DATE to 04-02 first would give 04-02 to 03-09, which the
    // AvailabilityCriteriaUtil stub refuses.
    provider.updateDate(control, id, "END_DATE", day(4, 30));
    provider.updateDate(control, id, "START_DATE", day(4, 1));
    provider.updateDate(control, id, "AR_END_DATE", day(4, 29));
    provider.updateDate(control, id, "AR_START_DATE", day(4, 2));

    assertEquals(List.of(
        row(ITEM, "Reading", item, "END_DATE", "03-10", "04-30", "Override"),
        row(ITEM, "Reading", item, "START_DATE", "03-01", "04-01", "Override"),
        row(ITEM, "Reading", item, "AR_END_DATE", "03-09", "04-29", "Override"),
        row(ITEM, "Reading", item, "AR_START_DATE", "03-02", "04-02", "Override")), control.rows);
    assertEquals("04-01", text(reload(item).getStartDate()));
    assertEquals("04-30", text(reload(item).getEndDate()));
    assertEquals("04-02", text(reload(range).getStartDate()));
    assertEquals("04-29", text(reload(range).getEndDate()));
  }
}
