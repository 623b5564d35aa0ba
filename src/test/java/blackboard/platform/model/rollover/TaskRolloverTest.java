/*
 * Tests the tasks model's rollover provider against MemoryStore. A run with a 7-day LoggingControl
 * should move a task's due date and log it as Success. A single updateDate should set the given
 * date and log it as Override, and should reject an empty id, a null field name or a null date
 * with PersistenceException.
 */
package blackboard.platform.model.rollover;

import static blackboard.platform.model.rollover.LoggingControl.day;
import static blackboard.platform.model.rollover.LoggingControl.provider;
import static blackboard.platform.model.rollover.LoggingControl.reload;
import static blackboard.platform.model.rollover.LoggingControl.row;
import static blackboard.platform.model.rollover.LoggingControl.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import blackboard.data.course.Course;
import blackboard.data.task.Task;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.model.impl.tasks.TasksModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

import java.util.List;

import org.junit.jupiter.api.Test;

class TaskRolloverTest
{
  private static final String HANDLE = TasksModel.HANDLE;

  /**
   * JUnit makes a new instance for each test method, so each test gets its own provider lookup.
   */
  private final DateRolloverProvider _provider = provider(HANDLE);

  private static Task task(Id course, String title)
  {
    Task task = new Task();
    task.setCourseId(course);
    task.setTitle(title);
    // Every task starts due 03-01, the old value in each expected row.
    task.setDueDate(day(3, 1));
    return MemoryStore.save(task);
  }

  @Test
  void updateDatesMovesPersistsAndLogsDueDates() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Task task = task(course, "Read");
    LoggingControl control = new LoggingControl(course, 7);

    _provider.updateDates(control);

    assertEquals(List.of(row(HANDLE, "Read", task, "DUE_DATE", "03-01", "03-08", "Success")),
        control.rows);
    assertEquals("03-08", text(reload(task).getDueDate()));
  }

  @Test
  void updateDateWritesAnOverrideRowAndRejectsMissingInput() throws Exception
  {
    Id course = MemoryStore.save(new Course()).getId();
    Task task = task(course, "Write");
    String id = task.getId().toExternalString();
    LoggingControl control = new LoggingControl(course, 0);

    // None of these three refused calls may log a row, since afterwards rows holds only the one
    // Override row.
    assertThrows(PersistenceException.class, () -> _provider.updateDate(control, "", "DUE_DATE", day(4, 1)));
    assertThrows(PersistenceException.class, () -> _provider.updateDate(control, id, null, day(4, 1)));
    assertThrows(PersistenceException.class, () -> _provider.updateDate(control, id, "DUE_DATE", null));
    _provider.updateDate(control, id, "DUE_DATE", day(4, 1));

    // The old 03-01 comes from the stored task and the new 04-01 from the call; the 0-day shift
    // plays no part.
    assertEquals(List.of(row(HANDLE, "Write", task, "DUE_DATE", "03-01", "04-01", "Override")),
        control.rows);
    assertEquals("04-01", text(reload(task).getDueDate()));
  }
}
