// Stand-in for the platform's checked persistence error.
package blackboard.persist;

public class PersistenceException extends Exception
{
  public PersistenceException(String message)
  {
    super(message);
  }

  public PersistenceException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
