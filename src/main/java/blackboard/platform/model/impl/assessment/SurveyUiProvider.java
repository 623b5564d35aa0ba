/*
 * Supplies "Survey" as the assessmentType value in survey management links.
 */
package blackboard.platform.model.impl.assessment;

public class SurveyUiProvider extends BaseAssessmentUiProvider
{

  @Override
  public String getAssessmentType()
  {
    return "Survey";
  }
}
