// Stand-in for the platform's log service: errors go to standard error.
package blackboard.platform.log;

public class LogService
{
  public void logError(String message)
  {
    System.err.println("ERROR " + message);
  }

  public void logError(String message, Throwable cause)
  {
    System.err.println("ERROR " + message + ": " + cause);
  }
}
