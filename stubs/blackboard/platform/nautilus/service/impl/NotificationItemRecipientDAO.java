// Stand-in for the platform's notification recipient loader and persister, on MemoryStore.
package blackboard.platform.nautilus.service.impl;

import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.nautilus.internal.NotificationItemRecipient;

import java.util.List;

public class NotificationItemRecipientDAO
{
  public List<NotificationItemRecipient> loadByNotificationItem(Id notificationItemId, NotificationItemRecipient.Type type)
  {
    return MemoryStore.list(NotificationItemRecipient.class,
        r -> notificationItemId.equals(r.getNotificationItemId()) && r.getType() == type);
  }

  public void persist(NotificationItemRecipient recipient)
  {
    MemoryStore.save(recipient);
  }
}
