package blackboard.platform.model.impl.tasks;

import blackboard.platform.intl.LocalizationUtil;
import blackboard.platform.model.BaseContentModel;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

/**
 * An implementation of {@link ContentModel} to support Tasks.
 */
public class TasksModel extends BaseContentModel
{
  /**
   * Module key written into rollover log rows for tasks.
   */
  public static final String HANDLE = "bb-tasks";
  /**
   * DueDateReadOnly is not among these features, so rollover actually rewrites task due dates.
   */
  private DateRolloverProvider _drProvider = new TasksDateRolloverProvider(new DateRolloverProvider.DateFeature[] {DateRolloverProvider.DateFeature.DueDate});
  
  private static final String RESOURCE_BUNDLE = "navigation_item";
  private static final String NAME_RESOURCE_KEY = "cp_tasks.label";

  /**
   * CTOR.  Sets features applicable to Tasks model.
   */
  public TasksModel()
  {
    // Grading is not among the features passed here, so only date rollover is declared for tasks.
    super(new ContentModel.Feature[] { ContentModel.Feature.DateRollover });
  }

  /**
   * Get the DateRolloverProvider for this model.
   * @return DateRolloverProvider for the model
   */
  @Override
  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }

  /**
   * @see blackboard.platform.model.ContentModel#getHandle()
   */
  @Override
  public String getHandle()
  {
    return HANDLE;
  }

  /**
   * @see blackboard.platform.model.ContentModel#getName()
   */
  @Override
  public String getName()
  {
    return LocalizationUtil.getBundleString(RESOURCE_BUNDLE, NAME_RESOURCE_KEY);
  }
}
