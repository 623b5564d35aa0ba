// Stand-in for the platform's announcement events; each raised event is kept in MemoryStore.
package blackboard.persist.announcement.impl;

import blackboard.data.announcement.Announcement;
import blackboard.persist.impl.MemoryStore;

public class AnnouncementEventManager
{
  /**
   * Rows of this MemoryStore table hold a copy of each announcement raised as updated.
   */
  public static final String UPDATED_EVENTS = "announcementUpdated";

  public static class Factory
  {
    private static final AnnouncementEventManager INSTANCE = new AnnouncementEventManager();

    public static AnnouncementEventManager getInstance()
    {
      return INSTANCE;
    }
  }

  public void registerAnnouncementUpdated(Announcement announcement)
  {
    MemoryStore.addRow(UPDATED_EVENTS, (Object) announcement.copy());
  }
}
