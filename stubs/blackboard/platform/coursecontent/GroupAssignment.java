// Stand-in for the platform's record of a group assigned to a content item.
package blackboard.platform.coursecontent;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

public class GroupAssignment extends StoredRecord
{
  private Id _contentId;
  private Id _groupId;

  public Id getContentId()
  {
    return _contentId;
  }

  public void setContentId(Id contentId)
  {
    _contentId = contentId;
  }

  public Id getGroupId()
  {
    return _groupId;
  }

  public void setGroupId(Id groupId)
  {
    _groupId = groupId;
  }
}
