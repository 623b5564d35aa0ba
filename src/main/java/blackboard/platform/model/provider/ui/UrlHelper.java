/*
 * Wraps a URL so it opens within the courses tab group of the portal frameset.
 */
package blackboard.platform.model.provider.ui;

import blackboard.data.navigation.Tab;
import blackboard.portal.view.FramesetUtil;

public class UrlHelper
{
  public static final String makeCourseTabUrl(String url)
  {
    return FramesetUtil.getTabGroupUrl(Tab.TabType.courses, url);
  }
}
