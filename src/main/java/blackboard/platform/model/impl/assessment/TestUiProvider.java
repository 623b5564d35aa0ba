/*
 * Supplies "Test" as the assessmentType value in test management links.
 */
package blackboard.platform.model.impl.assessment;

public class TestUiProvider extends BaseAssessmentUiProvider
{

  @Override
  public String getAssessmentType()
  {
    return "Test";
  }
}
