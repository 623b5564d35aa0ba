// The start: plays the platform's part. It puts a small course into the stand-in, lists the
// installed content models and rolls the course's dates through them.
package example;

import blackboard.data.announcement.Announcement;
import blackboard.data.content.Content;
import blackboard.data.course.Course;
import blackboard.data.task.Task;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.ContentModelFactory;
import blackboard.platform.model.control.DateRolloverControl;
import blackboard.platform.plugin.ContentHandlerInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Usage: RolloverExample [days], 7 days when none are given.
 */
public class RolloverExample implements DateRolloverControl
{
  private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  private final Id _courseId;
  private final int _days;

  public RolloverExample(Id courseId, int days)
  {
    _courseId = courseId;
    _days = days;
  }

  public static void main(String[] args) throws PersistenceException
  {
    int days = args.length > 0 ? Integer.parseInt(args[0]) : 7;
    Id courseId = MemoryStore.save(new Course()).getId();

    Content folder = new Content();
    folder.setCourseId(courseId);
    folder.setTitle("Week 1");
    folder.setContentHandler(ContentHandlerInfo.Folder.getHandle());
    MemoryStore.save(folder);
    Content item = new Content();
    item.setCourseId(courseId);
    item.setParentId(folder.getId());
    item.setTitle("Reading");
    item.setContentHandler(ContentHandlerInfo.Item.getHandle());
    item.setStartDate(date(2027, Calendar.JANUARY, 11));
    item.setEndDate(date(2027, Calendar.JANUARY, 18));
    MemoryStore.save(item);
    Announcement announcement = new Announcement();
    announcement.setCourseId(courseId);
    announcement.setTitle("Welcome");
    announcement.setRestrictionStartDate(date(2027, Calendar.JANUARY, 4));
    announcement.setRestrictionEndDate(date(2027, Calendar.JANUARY, 25));
    MemoryStore.save(announcement);
    Task task = new Task();
    task.setCourseId(courseId);
    task.setTitle("Pick a project");
    task.setDueDate(date(2027, Calendar.JANUARY, 22));
    MemoryStore.save(task);
    System.out.println("Course " + courseId.toExternalString() + ": folder \"Week 1\" holding item \"Reading\","
                       + " announcement \"Welcome\", task \"Pick a project\"");

    System.out.println();
    System.out.println("Installed content models (handle, name, features):");
    for (ContentModel model : ContentModelFactory.getInstance().loadAll())
    {
      List<ContentModel.Feature> features = new ArrayList<>();
      for (ContentModel.Feature feature : ContentModel.Feature.values())
      {
        if (model.supports(feature))
        {
          features.add(feature);
        }
      }
      System.out.printf("  %-32s %-30s %s%n", model.getHandle(), model.getName(), features);
    }

    System.out.println();
    System.out.println("Rolling the course's dates by " + days + " days (model, title, id, date, old -> new, status):");
    RolloverExample control = new RolloverExample(courseId, days);
    for (ContentModel model : ContentModelFactory.getInstance().loadAllDateRollover())
    {
      model.getDateRolloverProvider().updateDates(control);
    }

    System.out.println();
    System.out.println("Stored after the rollover:");
    item = MemoryStore.load(Content.class, item.getId());
    System.out.println("  item \"Reading\"          " + format(item.getStartDate()) + " to " + format(item.getEndDate()));
    announcement = MemoryStore.load(Announcement.class, announcement.getId());
    System.out.println("  announcement \"Welcome\"  " + format(announcement.getRestrictionStartDate()) + " to "
                       + format(announcement.getRestrictionEndDate()));
    task = MemoryStore.load(Task.class, task.getId());
    System.out.println("  task \"Pick a project\"   due " + format(task.getDueDate()));
  }

  private static Calendar date(int year, int month, int day)
  {
    return new GregorianCalendar(year, month, day, 9, 0);
  }

  private static String format(Calendar date)
  {
    return date == null ? "-" : FORMAT.format(date.getTime());
  }

  @Override
  public void logDateChange(String type, String elementId, String elementGoodId, String dateFieldName,
                            Calendar oldValue, Calendar newValue, LogSummaryStatus summaryStatus)
  {
    System.out.printf("  %-26s %-16s %-8s %-13s %s -> %s  %s%n", type, elementId, elementGoodId, dateFieldName,
        format(oldValue), format(newValue), summaryStatus);
  }

  @Override
  public Calendar transformDate(Calendar date)
  {
    if (date == null)
    {
      return null;
    }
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
    return Id.UNSET_ID;
  }
}
