// Stand-in for the platform's service that rewrites adaptive-release criteria.
package blackboard.data.content.avlrule;

import blackboard.data.ValidationException;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

import java.util.Calendar;

public class AvailabilityCriteriaUtil
{
  private static final AvailabilityCriteriaUtil INSTANCE = new AvailabilityCriteriaUtil();

  public static AvailabilityCriteriaUtil getInstance()
  {
    return INSTANCE;
  }

  /**
   * Stores both dates on the date-range criterion of that rule. A range that ends before it starts
   * is refused.
   */
  public void setDateCriteria(Id ruleId, Id criteriaId, Calendar startDate, Calendar endDate)
      throws PersistenceException, ValidationException
  {
    AvailabilityCriteria criteria = MemoryStore.load(AvailabilityCriteria.class, criteriaId);
    if (!ruleId.equals(criteria.getRuleId()) || !(criteria instanceof DateRangeCriteria))
    {
      throw new KeyNotFoundException("No date criteria " + criteriaId + " in rule " + ruleId);
    }
    if (startDate != null && endDate != null && endDate.before(startDate))
    {
      throw new ValidationException("The date range ends before it starts.");
    }
    DateRangeCriteria dateCriteria = (DateRangeCriteria) criteria;
    dateCriteria.setStartDate(startDate);
    dateCriteria.setEndDate(endDate);
    MemoryStore.save(dateCriteria);
  }
}
