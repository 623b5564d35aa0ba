// Stand-in for the platform's interface of records with an id.
package blackboard.data;

import blackboard.persist.Id;

public interface Identifiable
{
  Id getId();
}
