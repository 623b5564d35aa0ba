// Stand-in for the platform's public API visibility levels.
package blackboard.platform.api;

public enum Visibility
{
  Documented
}
