// Stand-in for the platform's error for a key that no stored record has.
package blackboard.persist;

public class KeyNotFoundException extends PersistenceException
{
  public KeyNotFoundException(String message)
  {
    super(message);
  }
}
