// Stand-in for the platform's error for a record that breaks a rule of its own.
package blackboard.data;

public class ValidationException extends Exception
{
  public ValidationException(String message)
  {
    super(message);
  }
}
