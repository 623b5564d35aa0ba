// Stand-in for the platform's announcement service factory.
package blackboard.platform.announcement.service;

public class AnnouncementManagerFactory
{
  private static final AnnouncementManager INSTANCE = new AnnouncementManager();

  public static AnnouncementManager getInstance()
  {
    return INSTANCE;
  }
}
