// Stand-in for the platform's content loader, reading MemoryStore.
package blackboard.persist.content;

import blackboard.data.content.Content;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.impl.MemoryStore;

import java.util.List;

public class ContentDbLoader
{
  public static class Default
  {
    private static final ContentDbLoader INSTANCE = new ContentDbLoader();

    public static ContentDbLoader getInstance()
    {
      return INSTANCE;
    }
  }

  /**
   * The course's top-level items.
   *
   * @param userId whose view it is; this stand-in shows every user all items
   */
  public List<Content> loadMapView(Id courseId, Id userId)
  {
    return MemoryStore.list(Content.class,
        c -> courseId.equals(c.getCourseId()) && Id.UNSET_ID.equals(c.getParentId()));
  }

  public List<Content> loadChildren(Id parentId)
  {
    return MemoryStore.list(Content.class, c -> parentId.equals(c.getParentId()));
  }

  public Content loadById(Id id) throws KeyNotFoundException
  {
    return MemoryStore.load(Content.class, id);
  }
}
