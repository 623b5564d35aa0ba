// Stand-in for the platform's content handler record: a kind of content item and its actions.
package blackboard.platform.plugin;

import blackboard.persist.impl.StoredRecord;

public class ContentHandler extends StoredRecord
{
  private final String _handle;
  private final String _name;
  private final String _httpActionCreate;
  private final String _httpActionModify;
  private final String _httpActionRemove;
  private final String _httpActionView;

  public ContentHandler(String handle, String name, String httpActionCreate, String httpActionModify,
                        String httpActionRemove, String httpActionView)
  {
    _handle = handle;
    _name = name;
    _httpActionCreate = httpActionCreate;
    _httpActionModify = httpActionModify;
    _httpActionRemove = httpActionRemove;
    _httpActionView = httpActionView;
  }

  public String getHandle()
  {
    return _handle;
  }

  public String getName()
  {
    return _name;
  }

  public String getHttpActionCreate()
  {
    return _httpActionCreate;
  }

  public String getHttpActionModify()
  {
    return _httpActionModify;
  }

  public String getHttpActionRemove()
  {
    return _httpActionRemove;
  }

  public String getHttpActionView()
  {
    return _httpActionView;
  }
}
