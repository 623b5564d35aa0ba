// Stand-in for the platform's record of who a notification item goes to.
package blackboard.platform.nautilus.internal;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

public class NotificationItemRecipient extends StoredRecord
{
  public enum Type
  {
    RECEIVER
  }

  public enum Status
  {
    UNPROCESSED,
    PROCESSED
  }

  private Id _notificationItemId;
  private Type _type = Type.RECEIVER;
  private Status _status = Status.UNPROCESSED;

  public Id getNotificationItemId()
  {
    return _notificationItemId;
  }

  public void setNotificationItemId(Id notificationItemId)
  {
    _notificationItemId = notificationItemId;
  }

  public Type getType()
  {
    return _type;
  }

  public void setType(Type type)
  {
    _type = type;
  }

  public Status getStatus()
  {
    return _status;
  }

  public void setStatus(Status status)
  {
    _status = status;
  }
}
