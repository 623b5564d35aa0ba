// Stand-in for the platform's portal frameset URLs.
package blackboard.portal.view;

import blackboard.data.navigation.Tab;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FramesetUtil
{
  /**
   * A portal URL that opens the given URL, encoded, within that tab group.
   */
  public static String getTabGroupUrl(Tab.TabType tabType, String url)
  {
    return "/webapps/portal/frameset.jsp?tab_group=" + tabType.name() + "&url="
           + URLEncoder.encode(url, StandardCharsets.UTF_8);
  }
}
