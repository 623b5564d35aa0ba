/*
 * Declares a textbook handler, given as a literal string, as a legacy content model with date
 * rollover. Its provider rolls the availability and adaptive-release dates of matching items.
 */
package blackboard.platform.model.impl.content;

import blackboard.platform.model.ContentModel;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;

public class TextbookModel extends LegacyContentModel
{
  public static final String HANDLE = "resource/x-bb-textbook-manual";
  /**
   * Created after super(HANDLE, ...) runs, so getHandle() already reflects the literal handle; one
   * provider instance serves the model.
   */
  private final DateRolloverProvider _drProvider = new LegacyDateRolloverProvider(getHandle(), 
      new DateRolloverProvider.DateFeature[] {DateRolloverProvider.DateFeature.CADate, DateRolloverProvider.DateFeature.ARDate});
  
  public TextbookModel()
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
