/*
 * Defines the assignment model with its own UI provider, reusing the test grading and grading UI
 * providers. All four features are enabled.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.model.impl.content.LegacyDateRolloverProvider;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

public class TestAssignmentModel extends BaseAssessmentModel
{

  public static final String HANDLE = "bb-test-assignment";

  protected static final String TEST_NAME_KEY = "bbmd_assessment_type.assignment";

  public TestAssignmentModel()
  {
    // Items are claimed with the same handle checks as TestModel, and rollover covers the CADate,
    // ARDate and DueDate features under this model's handle.
    super(HANDLE, TEST_NAME_KEY, new TestAssignmentUiProvider(), new TestGradingProvider(), new AssessmentGradingUiProvider(),
        new LegacyDateRolloverProvider(HANDLE, new DateRolloverProvider.DateFeature[] { DateRolloverProvider.DateFeature.CADate, DateRolloverProvider.DateFeature.ARDate, DateRolloverProvider.DateFeature.DueDate }));
  }

}
