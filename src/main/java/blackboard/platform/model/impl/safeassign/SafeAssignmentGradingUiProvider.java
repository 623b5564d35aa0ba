/*
 * Adds an attempt link on top of the full Grade Center grading UI and leaves every other operation
 * to the parent class. The link root is looked up from the plug-in URI stem on each call. When
 * that stem is empty, the method returns the null handler instead of a link.
 */
package blackboard.platform.model.impl.safeassign;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.FullGradeCenterGradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;
import blackboard.platform.plugin.PlugInUtil;
import blackboard.util.StringUtil;

public class SafeAssignmentGradingUiProvider extends FullGradeCenterGradingUiProvider
{
  private static final String VID = "mdb";
  private static final String HANDLE = "sa";
  
  protected static final String ATTEMPT_URL =     "%ssubmitPaper?course_id=%s&content_id=%s&content_mdb_id=%s";
  
  @Override
  public boolean supports(GradingUiProvider.GradingUiOperation op)
  {
    switch (op)
    {
    case Attempt:
      return true;
    default:
      return super.supports(op);
    }
  }
  
  @Override
  public UrlHandler getAttemptHandler(Id courseId, Id gItemId)
  {
    String safeAssignRoot = PlugInUtil.getUriStem(VID,HANDLE);
    
    if(StringUtil.isEmpty(safeAssignRoot))
    {
      return UrlHandler.NULL_HANDLER;
    }
    
    // The item id fills both the content_id and content_mdb_id parameters, so the last two
    // placeholders always carry the same value.
    String url = String.format(ATTEMPT_URL,
        safeAssignRoot,
        courseId.toExternalString(),
        gItemId.toExternalString(),
        gItemId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url,url);
  }
}
