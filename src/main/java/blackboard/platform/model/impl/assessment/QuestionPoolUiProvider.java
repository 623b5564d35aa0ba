/*
 * Supplies "Pool" as the assessmentType value in every question pool management link.
 */
package blackboard.platform.model.impl.assessment;

public class QuestionPoolUiProvider extends BaseAssessmentUiProvider
{

  @Override
  public String getAssessmentType()
  {
    return "Pool";
  }
}
