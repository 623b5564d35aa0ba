// Stand-in for the platform's adaptive-release rule record.
package blackboard.data.content.avlrule;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

/**
 * A rule of a content item; it holds when all of its criteria hold.
 */
public class AvailabilityRule extends StoredRecord
{
  private Id _contentId;

  public Id getContentId()
  {
    return _contentId;
  }

  public void setContentId(Id contentId)
  {
    _contentId = contentId;
  }
}
