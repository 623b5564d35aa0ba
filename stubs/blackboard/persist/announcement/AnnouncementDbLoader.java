// Stand-in for the platform's announcement loader, reading MemoryStore.
package blackboard.persist.announcement;

import blackboard.data.announcement.Announcement;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class AnnouncementDbLoader
{
  public static class Default
  {
    private static final AnnouncementDbLoader INSTANCE = new AnnouncementDbLoader();

    public static AnnouncementDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Unlike this stub, the platform's loader declares PersistenceException on both loads.
   */
  public List<Announcement> loadByCourseId(Id courseId)
  {
    return MemoryStore.list(Announcement.class, a -> courseId.equals(a.getCourseId()));
  }

  public Announcement loadById(Id id) throws KeyNotFoundException
  {
    return MemoryStore.load(Announcement.class, id);
  }
}
