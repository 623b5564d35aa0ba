package blackboard.platform.model;

import blackboard.platform.extension.service.ExtensionRegistryFactory;
import blackboard.platform.log.LogServiceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A factory class to instantiate object that have implemented the ContentModel interface. This class contains methods
 * that will help provide ContentModels based on different ways to request handle or contentHandler.
 *
 */
public class ContentModelFactory 
{
  /**
   * Cache of models keyed by handle, shared by every caller and thread. Only loadByHandle fills it,
   * and nothing removes entries.
   */
  private static Map<String, ContentModel> _map = Collections.synchronizedMap(new HashMap<String, ContentModel>());
	/**
	 * Private constructor since this is a Singleton
	 */
	private ContentModelFactory()
	{
		// Nothing
	}
	
	/**
	 * Provides a singleton interface for this class
	 */
	private static class ContentModelFactoryHolder
	{
		/**
		 * Holder idiom: the instance is built on the first getInstance call, and class
		 * initialisation ensures it is built once.
		 */
		public static final ContentModelFactory _instance = new ContentModelFactory();
	}	

	/**
	 * Retrieves the instance of this class.
	 *
	 * @return The singleton instance
	 */
	public static final ContentModelFactory getInstance()
	{
		return ContentModelFactoryHolder._instance;
	}

    /**
     * Retrieves a content model for a given content handler
     *
     * @param handle The handle of the content handler
     *
     * @return A ContentModel which implements the given content handler or null if there is no CM implementing the
     *         given content handler.
     */
  public ContentModel loadByHandle(String handle)
  {
    if(handle != null)
    {
      ContentModel model = _map.get(handle);
      if(model != null)
      {
        return model;
      }
      else
      {
        // On a cache miss every installed model is loaded and cached, so later lookups of any
        // handle hit the map. An unknown handle reloads everything on each call and returns null.
        Collection<ContentModel> models = loadAll();
        for(ContentModel cm : models)
        {
          // Models sharing a handle overwrite each other, so the last one loaded wins.
          _map.put(cm.getHandle(), cm);
        }
        return _map.get(handle);
      }
    }
    return null;
  }

	/**
	 * Retrieves all available ContentModel extensions currently installed.
	 *
	 * @return A list of ContentModel objects. This list will never be null.
	 */
	public Collection<ContentModel> loadAll()
	{
		Collection<ContentModel> extensions;
		try
		{
			extensions = ExtensionRegistryFactory.getInstance().getExtensions(ContentModel.EXTENSION_POINT);

			// Lock the Collection and prevent anyone from mucking about with it
			extensions = Collections.unmodifiableCollection(extensions);

		}
		catch(Exception e)
		{
			// Any failure yields an empty collection rather than null, so callers can iterate
			// without a check.
			LogServiceFactory.getInstance().logError("Failed to load all ContentModel extensions.", e);
			extensions = Collections.emptyList();
		}

		return  extensions;
	}
	
	public Collection<ContentModel> loadAllGrading()
	{
	  Collection<ContentModel> extensions;
	  try
	  {
	    extensions = ExtensionRegistryFactory.getInstance().getExtensions(ContentModel.EXTENSION_POINT);
	    
      // An empty registry result is returned as is and is already empty. Otherwise only models
      // supporting Grading are kept.
      if(extensions.size() > 0)
      {
        Collection<ContentModel> gradingExtensions = new ArrayList<ContentModel>();
        // If list of extensions is not empty, remove the BbTest from the primary list and store it.
        ContentModel testContentModel = null;
        for(ContentModel model : extensions)
        {
          if(model.supports(ContentModel.Feature.Grading))
          {

            // The model with handle "bb-test-assignment" is held back and appended after the
            // others. The rest keep registry order.
            if(model.getHandle().equals("bb-test-assignment"))
            {
              testContentModel = model;
            }
            else
            {
              gradingExtensions.add(model);
            }            
          }
        }
        // Put the BbTest at the end of the list
        if(null != testContentModel)  
        {
          gradingExtensions.add(testContentModel);
        }
        
        extensions = gradingExtensions;
      }

	    // Lock the Collection and prevent anyone from mucking about with it
	    extensions = Collections.unmodifiableCollection(extensions);

	  }
	  catch(Exception e)
	  {
	    LogServiceFactory.getInstance().logError("Failed to load grading ContentModel extensions.", e);
	    extensions = Collections.emptyList();
	  }

	  return  extensions;
	}
  
  //TODO: Common method above with grading..Try to reuse?
  public Collection<ContentModel> loadAllDateRollover()
  {
    Collection<ContentModel> extensions;
    try
    {
      extensions = ExtensionRegistryFactory.getInstance().getExtensions(ContentModel.EXTENSION_POINT);
      
      // Same shape as loadAllGrading but with no reordering: only models supporting DateRollover
      // are kept, in registry order.
      if(extensions.size() > 0)
      {
        Collection<ContentModel> dateRolloverExtensions = new ArrayList<ContentModel>();
        
        for(ContentModel model : extensions)
        {
          if(model.supports(ContentModel.Feature.DateRollover))
          {
            dateRolloverExtensions.add(model);
          }
        }
        extensions = dateRolloverExtensions;
      }
      
      // Lock the Collection and prevent anyone from mucking about with it
      extensions = Collections.unmodifiableCollection(extensions);
      
    }
    catch(Exception e)
    {
      LogServiceFactory.getInstance().logError("Failed to load date rollover ContentModel extensions.", e);
      extensions = Collections.emptyList();
    }
    
    return  extensions;
  }
}
