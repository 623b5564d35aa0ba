// Stand-in for the platform's announcement service, writing MemoryStore.
package blackboard.platform.announcement.service;

import blackboard.data.ValidationException;
import blackboard.data.announcement.Announcement;
import blackboard.data.user.User;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

public class AnnouncementManager
{
  /**
   * Stores the announcement; one whose restriction ends before it starts is refused.
   *
   * @param author who saves it; this stand-in does not record it
   */
  public void saveAnnouncement(Announcement announcement, User author) throws PersistenceException, ValidationException
  {
    if (announcement.getRestrictionStartDate() != null && announcement.getRestrictionEndDate() != null
        && announcement.getRestrictionEndDate().before(announcement.getRestrictionStartDate()))
    {
      throw new ValidationException("The restriction of " + announcement.getTitle() + " ends before it starts.");
    }
    MemoryStore.save(announcement);
  }
}
