/*
 * Checks the announcement model's DateRolloverProvider against announcements saved in MemoryStore,
 * collecting one LoggingControl row per date it handles. updateDates shifts each announcement of
 * the control's course by the control's day offset; an announcement whose start would fall after
 * its end logs Failed rows and raises no update event, and a permanent one keeps its start date.
 * updateDate sets one named date of one announcement to a given value and logs an Override row;
 * each bad argument is ignored and adds one line to stderr.
 */
package blackboard.platform.model.rollover;

import static blackboard.platform.model.rollover.LoggingControl.day;
import static blackboard.platform.model.rollover.LoggingControl.provider;
import static blackboard.platform.model.rollover.LoggingControl.reload;
import static blackboard.platform.model.rollover.LoggingControl.row;
import static blackboard.platform.model.rollover.LoggingControl.text;
import static org.junit.jupiter.api.Assertions.assertEquals;

import blackboard.data.announcement.Announcement;
import blackboard.data.course.Course;
import blackboard.persist.Id;
import blackboard.persist.announcement.impl.AnnouncementEventManager;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.model.impl.announcement.AnnouncementModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AnnouncementRolloverTest
{
  private static final String HANDLE = AnnouncementModel.HANDLE;

  /**
   * The provider is looked up once for each test instance, from the announcement model's handle.
   */
  private final DateRolloverProvider _provider = provider(HANDLE);

  private static Announcement announcement(Id course, String title, boolean permanent, Calendar start, Calendar end)
  {
    Announcement announcement = new Announcement();
    announcement.setCourseId(course);
    announcement.setTitle(title);
    announcement.setIsPermanent(permanent);
    announcement.setRestrictionStartDate(start);
    announcement.setRestrictionEndDate(end);
    return MemoryStore.save(announcement);
  }

  /** The dates of each update event raised for that announcement. */
  private static List<String> events(Announcement announcement)
  {
    // Each UPDATED_EVENTS row holds the announcement as its first element; rows are matched by id
    // and reduced to "start..end" text, such as "03-08..03-17".
    return MemoryStore.rows(AnnouncementEventManager.UPDATED_EVENTS).stream()
        .map(r -> (Announcement) r[0])
        .filter(a -> a.getId().equals(announcement.getId()))
        .map(a -> text(a.getRestrictionStartDate()) + ".." + text(a.getRestrictionEndDate()))
        .collect(Collectors.toList());
  }

  @Test
  void updateDatesMovesSavesAndRaisesNonPermanentOnesAndLogsEachDate() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    // The start date is after the end date; shifting both by 7 days gives 03-17 and 03-08, still
    // reversed, so both rows log Failed and no event is raised.
    Announcement refused = announcement(course, "Refused", false, day(3, 10), day(3, 1));
    Announcement moved = announcement(course, "Moved", false, day(3, 1), day(3, 10));
    Announcement permanent = announcement(course, "Kept", true, day(3, 1), null);
    // The offset of 7 days moves 03-01 to 03-08 and 03-10 to 03-17.
    LoggingControl control = new LoggingControl(course, 7);

    _provider.updateDates(control);

    // Rows follow the order the announcements were created, with each start date before its end
    // date; the permanent announcement, whose end date is null, gets only a start row, with its
    // date unchanged.
    assertEquals(List.of(
        row(HANDLE, "Refused", refused, "START_DATE", "03-10", "03-17", "Failed"),
        row(HANDLE, "Refused", refused, "END_DATE", "03-01", "03-08", "Failed"),
        row(HANDLE, "Moved", moved, "START_DATE", "03-01", "03-08", "Success"),
        row(HANDLE, "Moved", moved, "END_DATE", "03-10", "03-17", "Success"),
        row(HANDLE, "Kept", permanent, "START_DATE", "03-01", "03-01", "Success")), control.rows);
    assertEquals("03-08", text(reload(moved).getRestrictionStartDate()));
    assertEquals("03-17", text(reload(moved).getRestrictionEndDate()));
    // One event carries both new dates, so it is raised once, after both dates have moved.
    assertEquals(List.of("03-08..03-17"), events(moved));
    assertEquals(List.of(), events(refused));
    assertEquals("03-01", text(reload(permanent).getRestrictionStartDate()));
    assertEquals(List.of(), events(permanent));
  }

  @Test
  void updateDateWritesAnOverrideRowKeepsPermanentDatesAndIgnoresBadInput() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Announcement exam = announcement(course, "Exam", false, day(3, 1), day(3, 10));
    Announcement permanent = announcement(course, "Kept", true, day(3, 1), null);
    String id = exam.getId().toExternalString();
    // With offset 0 the control shifts nothing; updateDate takes the new date directly from its
    // argument.
    LoggingControl control = new LoggingControl(course, 0);
    PrintStream err = System.err;
    ByteArrayOutputStream logged = new ByteArrayOutputStream();
    System.setErr(new PrintStream(logged));
    try
    {
      // These three calls pass an empty id, a null date name and a null date; each writes one line
      // to stderr, adds no row and leaves the announcement unchanged.
      _provider.updateDate(control, "", "START_DATE", day(4, 1));
      _provider.updateDate(control, id, null, day(4, 1));
      _provider.updateDate(control, id, "START_DATE", null);
    }
    finally
    {
      System.setErr(err);
    }
    assertEquals(3, logged.toString().lines().count());
    assertEquals(List.of(), control.rows);
    assertEquals("03-01", text(reload(exam).getRestrictionStartDate()));

    // The Override row records the old and new end date, and the event shows the start date still
    // at 03-01.
    _provider.updateDate(control, id, "END_DATE", day(4, 5));
    // A permanent announcement still gets an Override row, but its start date stays 03-01 and no
    // event is raised.
    _provider.updateDate(control, permanent.getId().toExternalString(), "START_DATE", day(4, 1));

    assertEquals(List.of(
        row(HANDLE, "Exam", exam, "END_DATE", "03-10", "04-05", "Override"),
        row(HANDLE, "Kept", permanent, "START_DATE", "03-01", "03-01", "Override")), control.rows);
    assertEquals("04-05", text(reload(exam).getRestrictionEndDate()));
    assertEquals(List.of("03-01..04-05"), events(exam));
    assertEquals("03-01", text(reload(permanent).getRestrictionStartDate()));
    assertEquals(List.of(), events(permanent));
  }
}
