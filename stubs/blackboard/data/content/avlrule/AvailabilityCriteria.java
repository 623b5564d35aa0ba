// Stand-in for the platform's adaptive-release criterion record.
package blackboard.data.content.avlrule;

import blackboard.persist.Id;
import blackboard.persist.impl.StoredRecord;

/**
 * The platform's enum has more rule types.
 */
public abstract class AvailabilityCriteria extends StoredRecord
{
  public enum RuleType
  {
    DATE_RANGE
  }

  private Id _ruleId;

  public Id getRuleId()
  {
    return _ruleId;
  }

  public void setRuleId(Id ruleId)
  {
    _ruleId = ruleId;
  }

  public abstract RuleType getRuleType();
}
