// Stand-in for the platform's content loader extras, reading MemoryStore.
package blackboard.persist.content;

import blackboard.data.content.avlrule.AvailabilityCriteria;
import blackboard.data.content.avlrule.AvailabilityRule;
import blackboard.data.content.avlrule.DateRangeCriteria;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.content.avlrule.AvailabilityCriteriaDbLoader;
import blackboard.persist.content.avlrule.AvailabilityRuleDbLoader;

import java.util.Calendar;
import java.util.List;

public class ContentDbLoaderEx
{
  public static class Default
  {
    private static final ContentDbLoaderEx INSTANCE = new ContentDbLoaderEx();

    public static ContentDbLoaderEx getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Whether adaptive release lets the user see the item now: it has no rules, or one of its rules
   * has all of its criteria met. A date range is met between its dates, an open side unbounded.
   */
  public boolean userCanSeeByContentIdAndAvailability(Id contentId, Id userId) throws PersistenceException
  {
    List<AvailabilityRule> rules = AvailabilityRuleDbLoader.Default.getInstance().loadByContentId(contentId);
    Calendar now = Calendar.getInstance();
    for (AvailabilityRule rule : rules)
    {
      boolean met = true;
      for (AvailabilityCriteria criteria : AvailabilityCriteriaDbLoader.Default.getInstance().loadByRuleId(rule.getId()))
      {
        DateRangeCriteria range = (DateRangeCriteria) criteria;
        met &= (range.getStartDate() == null || !range.getStartDate().after(now))
               && (range.getEndDate() == null || !range.getEndDate().before(now));
      }
      if (met)
      {
        return true;
      }
    }
    return rules.isEmpty();
  }
}
