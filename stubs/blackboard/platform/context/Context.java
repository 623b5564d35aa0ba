// Stand-in for the platform's request context; nothing here reads it.
package blackboard.platform.context;

public interface Context
{
}
