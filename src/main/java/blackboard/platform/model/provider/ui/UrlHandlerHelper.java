/*
 * Plain UrlHandler with a raw and a final URL fixed at construction. launch redirects to the final
 * URL. notNull tells a real handler from an absent one.
 */
package blackboard.platform.model.provider.ui;

import blackboard.platform.context.Context;
import blackboard.platform.log.LogServiceFactory;
import blackboard.util.StringUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UrlHandlerHelper implements UrlHandler
{
  private String _url;
  private String _rawUrl;

  public UrlHandlerHelper(String rawUrl, String url)
  {
    _rawUrl = rawUrl;
    _url = url;
  }
  @Override
  public String getRawUrl()
  {
    return _rawUrl;
  }
  @Override
  public String getUrl()
  {
    return _url;
  }
  @Override
  public void launch(HttpServletRequest request, HttpServletResponse response)
  {
    try
    {
      // An IOException is logged and not rethrown, so the caller continues unaware that the
      // redirect failed.
      response.sendRedirect(getUrl());
    }
    catch (IOException e)
    {
      LogServiceFactory.getInstance().logError("Failed to redirect.", e);
    }
  }
  @Override
  public void setContext(Context context)
  {
    //do nothing
  }

  /**
   * Returns false for null or a NullUrlHandler. Otherwise it returns true only when the raw URL is
   * non-empty, so a helper built with an empty raw URL counts as absent even if its final URL is
   * set.
   */
  public static final boolean notNull(UrlHandler handler)
  {
    if(handler == null || handler instanceof NullUrlHandler)
    {
      return false;
    }
    return StringUtil.notEmpty(handler.getRawUrl());
  }
}
