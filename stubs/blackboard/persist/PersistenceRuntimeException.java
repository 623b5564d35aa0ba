// Stand-in for the platform's unchecked wrapper of a persistence error.
package blackboard.persist;

public class PersistenceRuntimeException extends RuntimeException
{
  public PersistenceRuntimeException(PersistenceException cause)
  {
    super(cause.getMessage(), cause);
  }
}
