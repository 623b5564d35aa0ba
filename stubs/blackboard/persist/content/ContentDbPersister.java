// Stand-in for the platform's content persister, writing MemoryStore.
package blackboard.persist.content;

import blackboard.data.ValidationException;
import blackboard.data.content.Content;
import blackboard.persist.PersistenceException;
import blackboard.persist.impl.MemoryStore;

public class ContentDbPersister
{
  public static class Default
  {
    private static final ContentDbPersister INSTANCE = new ContentDbPersister();

    public static ContentDbPersister getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * Stores the item; one whose availability ends before it starts is refused.
   */
  public void persist(Content content) throws PersistenceException, ValidationException
  {
    if (content.getStartDate() != null && content.getEndDate() != null
        && content.getEndDate().before(content.getStartDate()))
    {
      throw new ValidationException("The availability of " + content.getTitle() + " ends before it starts.");
    }
    MemoryStore.save(content);
  }
}
