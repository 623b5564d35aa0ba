// Stand-in for the platform's log service factory.
package blackboard.platform.log;

public class LogServiceFactory
{
  private static final LogService INSTANCE = new LogService();

  public static LogService getInstance()
  {
    return INSTANCE;
  }
}
