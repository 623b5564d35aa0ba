package blackboard.platform.model.provider.ui;

import blackboard.platform.context.Context;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface UrlHandler
{
  /**
   * Shared instance meaning no handler. notNull treats any NullUrlHandler as absent, whatever its
   * urls return.
   */
  public static UrlHandler NULL_HANDLER = new NullUrlHandler();

  /**
   * Return the url string that is extracted immediately from the provider
   * @return
   */
  public String getRawUrl();

  /**
   * Return the url that is a fully qualified url string to
   *  pass to launch, getRawUrl may be overridden
   * @return String
   */
  public String getUrl();

  /**
   * Launch the url associated with the data currently set inside this
   *  this url handler.  Usually a redirect int he simplest case.
   * Ex: response.sendRedirect( getURL() );
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   */
  public void launch(HttpServletRequest request, HttpServletResponse response);


  /**
   * Use this to pass contextual data that can be used in getUrl and launch
   * @param context
   */
  public void setContext(Context context);

  /**
   * Empty urls and a no-op launch and setContext, so callers can use it without null checks.
   */
  public static class NullUrlHandler implements UrlHandler
  {
    @Override
    public String getRawUrl()
    {
      return "";
    }
    @Override
    public String getUrl()
    {
      return getRawUrl();
    }
    @Override
    public void launch(HttpServletRequest request, HttpServletResponse response)
    {
      //do nothing
    }
    @Override
    public void setContext(Context context)
    {
      //do nothing
    }
  }
}
