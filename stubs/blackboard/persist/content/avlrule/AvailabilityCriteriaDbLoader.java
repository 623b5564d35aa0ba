// Stand-in for the platform's adaptive-release criteria loader, reading MemoryStore.
package blackboard.persist.content.avlrule;

import blackboard.data.content.avlrule.AvailabilityCriteria;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class AvailabilityCriteriaDbLoader
{
  public static class Default
  {
    private static final AvailabilityCriteriaDbLoader INSTANCE = new AvailabilityCriteriaDbLoader();

    public static AvailabilityCriteriaDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  public List<AvailabilityCriteria> loadByRuleId(Id ruleId) throws PersistenceException
  {
    return MemoryStore.list(AvailabilityCriteria.class, c -> ruleId.equals(c.getRuleId()));
  }
}
