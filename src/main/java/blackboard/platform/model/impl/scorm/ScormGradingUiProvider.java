/*
 * Extends the full Grade Center grading UI with an attempt link that launches a package and leaves
 * the other operations to the parent class. The plug-in URI stem is looked up on each call, and if
 * it is empty the null handler comes back instead of a link.
 */
package blackboard.platform.model.impl.scorm;

import blackboard.persist.Id;
import blackboard.platform.model.provider.ui.FullGradeCenterGradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.model.provider.ui.UrlHandlerHelper;
import blackboard.platform.model.provider.ui.UrlHelper;
import blackboard.platform.plugin.PlugInUtil;
import blackboard.util.StringUtil;

public class ScormGradingUiProvider extends FullGradeCenterGradingUiProvider
{
  private static final String VID = "scor";
  private static final String HANDLE = "scormengine";
  
  protected static final String ATTEMPT_URL =     "%sdelivery?action=launchPackage&course_id=%s&content_id=%s";
  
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
    String scormRoot = PlugInUtil.getUriStem(VID,HANDLE);
    
    if(StringUtil.isEmpty(scormRoot))
    {
      return UrlHandler.NULL_HANDLER;
    }
    
    // The template has three placeholders: the plug-in stem as the path prefix, then the course
    // id, then the item id sent as content_id.
    String url = String.format(ATTEMPT_URL,
        scormRoot,
        courseId.toExternalString(),
        gItemId.toExternalString());
    
    url = UrlHelper.makeCourseTabUrl(url);
    
    return new UrlHandlerHelper(url,url);
  }
}
