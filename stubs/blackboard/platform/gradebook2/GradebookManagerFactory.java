// Stand-in for the platform's Grade Center service factory.
package blackboard.platform.gradebook2;

public class GradebookManagerFactory
{
  private static final GradableItemManager INSTANCE = new GradableItemManager();

  public static GradableItemManager getGradableItemManagerWithoutSecurityCheck()
  {
    return INSTANCE;
  }
}
