/*
 * Registers announcements as a content model that supports only date rollover, with a fixed handle
 * and a display name read from a resource bundle. It builds one date rollover provider when
 * constructed and hands that same provider to every caller.
 */
package blackboard.platform.model.impl.announcement;

import blackboard.platform.intl.LocalizationUtil;
import blackboard.platform.model.BaseContentModel;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

public class AnnouncementModel extends BaseContentModel
{
  /**
   * Content model handle for announcements.
   */
  public static final String HANDLE = "bb-announcement";

  /**
   *  Resource bundle name for announcements management.
   */
  private static final String RESOURCE_BUNDLE = "announcements";
  
  /**
   * Name for announcement content model.
   */
  private static final String NAME_RESOURCE_KEY = "announcements.name";

  /**
   * Set once in the constructor and never reassigned, so every call to getDateRolloverProvider
   * returns this same instance.
   */
  private DateRolloverProvider _drProvider = null;
  
  /**
   * Constructor
   */
  public AnnouncementModel()
  {
    super(new ContentModel.Feature[] { ContentModel.Feature.DateRollover });
    // Only the CADate feature is passed, matching the provider's work of moving each
    // announcement's restriction start and end dates.
    _drProvider  = new AnnouncementDateRolloverProvider(new DateRolloverProvider.DateFeature[] { DateRolloverProvider.DateFeature.CADate }); 
  }

  @Override
  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }

  @Override
  public String getHandle()
  {
    return HANDLE;
  }

  @Override
  public String getName()
  {
    // The name is looked up on each call rather than cached.
    return LocalizationUtil.getBundleString(RESOURCE_BUNDLE, NAME_RESOURCE_KEY);
  }
}
