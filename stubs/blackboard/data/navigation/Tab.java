// Stand-in for the platform's portal tab.
package blackboard.data.navigation;

public class Tab
{
  public enum TabType
  {
    courses
  }
}
