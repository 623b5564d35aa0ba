// Stand-in for the platform's null-safe string helpers.
package blackboard.util;

import java.util.Objects;

public class StringUtil
{
  public static boolean isEmpty(String s)
  {
    return s == null || s.isEmpty();
  }

  public static boolean notEmpty(String s)
  {
    return !isEmpty(s);
  }

  public static boolean isEqual(String a, String b)
  {
    return Objects.equals(a, b);
  }
}
