/*
 * Supplies "Assignment" as the assessmentType value in assignment management links.
 */
package blackboard.platform.model.impl.assessment;

public class TestAssignmentUiProvider extends BaseAssessmentUiProvider
{

  @Override
  public String getAssessmentType()
  {
    return "Assignment";
  }
}
