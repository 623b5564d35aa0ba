// Stand-in for the platform's checked error for a refused operation.
package blackboard.platform.security.authentication;

public class BbSecurityException extends Exception
{
  public BbSecurityException(String message)
  {
    super(message);
  }
}
