/*
 * Defines the survey model with UI, grading, grading UI and date rollover providers all supplied,
 * so all four features are enabled.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

public class SurveyModel extends BaseAssessmentModel
{

  public static final String HANDLE = "bb-survey";

  protected static final String SURVEY_NAME_KEY = "bbmd_assessment_type.survey";

  public SurveyModel()
  {
    // The legacy rollover provider gets the model's own handle and the CADate, ARDate and DueDate
    // features.
    super(HANDLE, SURVEY_NAME_KEY, new SurveyUiProvider(), new SurveyGradingProvider(), new AssessmentGradingUiProvider(),
        new LegacyDateRolloverProvider(HANDLE, new DateRolloverProvider.DateFeature[] { DateRolloverProvider.DateFeature.CADate, DateRolloverProvider.DateFeature.ARDate, DateRolloverProvider.DateFeature.DueDate }));
  }

}
