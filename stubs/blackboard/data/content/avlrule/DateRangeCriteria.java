// Stand-in for the platform's date-range criterion of an adaptive-release rule.
package blackboard.data.content.avlrule;

import java.util.Calendar;

public class DateRangeCriteria extends AvailabilityCriteria
{
  private Calendar _startDate;
  private Calendar _endDate;

  @Override
  public RuleType getRuleType()
  {
    return RuleType.DATE_RANGE;
  }

  public Calendar getStartDate()
  {
    return _startDate;
  }

  public void setStartDate(Calendar startDate)
  {
    _startDate = startDate;
  }

  public Calendar getEndDate()
  {
    return _endDate;
  }

  public void setEndDate(Calendar endDate)
  {
    _endDate = endDate;
  }
}
