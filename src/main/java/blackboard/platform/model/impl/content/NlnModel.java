/*
 * Declares the ContentHandlerInfo.NLN handle as a legacy content model with the DateRollover
 * feature. Its one provider covers both availability and adaptive-release dates of matching items.
 */
package blackboard.platform.model.impl.content;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.plugin.ContentHandlerInfo;

public class NlnModel extends LegacyContentModel
{
  public static final String HANDLE = ContentHandlerInfo.NLN.getHandle();
  /**
   * The initializer runs after the super constructor, so getHandle() sees HANDLE; one provider
   * instance is kept per model.
   */
  private final DateRolloverProvider _drProvider = new LegacyDateRolloverProvider(getHandle(), 
      new DateRolloverProvider.DateFeature[] {DateRolloverProvider.DateFeature.CADate, DateRolloverProvider.DateFeature.ARDate});
  
  public NlnModel()
  {
    super(HANDLE, new ContentModel.Feature[] {ContentModel.Feature.DateRollover});
  }

  /* (non-Javadoc)
   * @see blackboard.platform.model.ContentModel#getDateRolloverProvider()
   */
  @Override
  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }
  
}
