// Stand-in for the platform's notification item loader and persister, on MemoryStore.
package blackboard.platform.nautilus.service.impl;

import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.nautilus.internal.NotificationItem;

import java.util.List;

public class NotificationItemDAO
{
  public List<NotificationItem> loadByCourse(Id courseId)
  {
    return MemoryStore.list(NotificationItem.class, n -> courseId.equals(n.getCourseId()));
  }

  public void persist(NotificationItem item)
  {
    MemoryStore.save(item);
  }
}
