// Stand-in for the platform's public API stability levels.
package blackboard.platform.api;

public enum Volatility
{
  Evolving
}
