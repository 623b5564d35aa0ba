// Stand-in for the platform's score provider handles.
package blackboard.platform.gradebook2;

public class ScoreProvider
{
  public static final String ASSIGNMENT = "resource/x-bb-assignment";
}
