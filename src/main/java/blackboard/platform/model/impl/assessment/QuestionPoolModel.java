package blackboard.platform.model.impl.assessment;

public class QuestionPoolModel extends BaseAssessmentModel
{
  /**
   * Content model handle for question pool faculties.
   */
  public static final String HANDLE = "bb-pool";

  /**
   * Name for question pool content model.
   */
  private static final String QUESTION_POOL_NAME_KEY = "label.assessment.Pool";

  /**
   * Constructor
   */
  public QuestionPoolModel()
  {
    // Pools have only basic UI, with no grading, grading UI or date rollover features.
    super(HANDLE, QUESTION_POOL_NAME_KEY, new QuestionPoolUiProvider(), null, null, null);
  }


}
