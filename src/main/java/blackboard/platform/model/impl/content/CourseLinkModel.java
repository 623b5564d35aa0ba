/*
 * Declares course link content under its ContentHandlerInfo handle with date rollover as the sole
 * feature. The constructor creates one LegacyDateRolloverProvider, which the getter always
 * returns.
 */
package blackboard.platform.model.impl.content;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.plugin.ContentHandlerInfo;

/**
 * CourseLink Model
 *
 */
public class CourseLinkModel extends LegacyContentModel
{

  public static final String HANDLE = ContentHandlerInfo.CourseLink.getHandle();

  private final DateRolloverProvider _drProvider;

  public CourseLinkModel()
  {
    super(HANDLE, ContentModel.Feature.DateRollover);

    // The rollover provider handles the CADate and ARDate fields only; there is no due date entry
    // here.
    _drProvider = new LegacyDateRolloverProvider(getHandle(), DateRolloverProvider.DateFeature.CADate,
        DateRolloverProvider.DateFeature.ARDate);
  }

  @Override
  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }
}
