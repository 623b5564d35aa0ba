// Stand-in for the platform's adaptive-release rule loader, reading MemoryStore.
package blackboard.persist.content.avlrule;

import blackboard.data.content.avlrule.AvailabilityRule;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class AvailabilityRuleDbLoader
{
  public static class Default
  {
    private static final AvailabilityRuleDbLoader INSTANCE = new AvailabilityRuleDbLoader();

    public static AvailabilityRuleDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  public List<AvailabilityRule> loadByContentId(Id contentId) throws PersistenceException
  {
    return MemoryStore.list(AvailabilityRule.class, r -> contentId.equals(r.getContentId()));
  }
}
