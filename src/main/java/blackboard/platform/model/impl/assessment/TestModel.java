/*
 * Defines the test model with UI, grading, grading UI and legacy date rollover providers all
 * supplied, so all four features are enabled.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

public class TestModel extends BaseAssessmentModel
{

  public static final String HANDLE = "bb-test";

  protected static final String TEST_NAME_KEY = "bbmd_assessment_type.test";

  public TestModel()
  {
    // The grading provider uses the same handle checks as TestAssignmentModel's, and rollover
    // covers CADate, ARDate and DueDate.
    super(HANDLE, TEST_NAME_KEY, new TestUiProvider(), new TestGradingProvider(), new AssessmentGradingUiProvider(),
        new LegacyDateRolloverProvider(HANDLE, new DateRolloverProvider.DateFeature[] { DateRolloverProvider.DateFeature.CADate, DateRolloverProvider.DateFeature.ARDate, DateRolloverProvider.DateFeature.DueDate }));
  }

}
