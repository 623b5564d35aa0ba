package blackboard.platform.model.impl;

import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.BaseContentModel;
import blackboard.platform.model.provider.ui.ContentHandlerUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;
import blackboard.platform.plugin.ContentHandler;
import blackboard.platform.plugin.ContentHandlerDbLoader;

/**
 * 
 * A representation of any content that registers a content handler
 *
 */
public class LegacyContentModel extends BaseContentModel
{
  private ContentHandler _contentHandler;
  private UiProvider _uiProvider;

  /**
   * Creates a LegacyContentModel for the given content handler handle 
   * 
   * @param handle - The content handler handle
   * @param supportedFeatures - An array of Content Model features supported by the CM being implemented
   */
  public LegacyContentModel(String handle, Feature... supportedFeatures)
  {
    // Features from the array are added first. BasicUI is added only if the handler loads.
    super(supportedFeatures);
    try
    {
      
      _contentHandler = ContentHandlerDbLoader.Default.getInstance()
          .loadByHandle(handle);
      // BasicUI and the UI provider are set only after a successful load. On KeyNotFoundException,
      // getBasicUiProvider returns null and getHandle returns NO_CONTENT_HANDLER_AVAILABLE.
      addFeature(Feature.BasicUI);
      _uiProvider = new ContentHandlerUiProvider(_contentHandler);

    }
    catch (KeyNotFoundException knfe)
    {
      // A missing handle is only logged, and the model is still built. Other persistence failures
      // are rethrown unchecked.
      LogServiceFactory.getInstance().logError("Failed to load " + handle, knfe);

    }
    catch (PersistenceException pe)
    {
      LogServiceFactory.getInstance().logError("Failed to load " + handle, pe);
      throw new PersistenceRuntimeException(pe);
    }
  }

  @Override
  public String getHandle()
  {
    // Falls back to a fixed string, so this never returns null, even when no handler loaded. getName
    // does the same.
    return (_contentHandler == null ? NO_CONTENT_HANDLER_AVAILABLE : _contentHandler.getHandle());
  }
  
  @Override
  public String getName()
  {
    return (_contentHandler == null ? NO_CONTENT_HANDLER_AVAILABLE : _contentHandler.getName());
  }
  
  @Override
  public UiProvider getBasicUiProvider()
  {
    return _uiProvider;
  }
  
  public ContentHandler getContentHandler()
  {
    return _contentHandler;
  }
  
  public static final String NO_CONTENT_HANDLER_AVAILABLE = "No Content Handler";

}
