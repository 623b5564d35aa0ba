package blackboard.platform.model.provider.grading;

import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.ContentModelFactory;

import java.util.Collection;

/**
 * Helper class to get various grading objects based on ContentModels.
 *
 */
public class GradingProviderHelper
{
  /**
   * Pairs a wrapper with the model whose provider produced it.
   */
  public static class WrapperContainer
  {
    ContentModel _model = null;
    GradableItemWrapper _wrapper = null;
    
    private WrapperContainer(ContentModel model, GradableItemWrapper wrapper)
    {
      _model = model;
      _wrapper = wrapper;
    }
    
    public ContentModel getModel()
    {
      return _model;
    }
    
    public GradableItemWrapper getWrapper()
    {
      return _wrapper;
    }
  }
  
  /**
   * Wrap the given gradable item.
   * 
   * @param GradableItem gItem
   * @return the wrapper object that can handle the supplied gradable item, otherwise null
   */
  public static WrapperContainer loadWrapper(GradableItem gItem)
  {
    return loadWrapper(gItem, ContentModelFactory.getInstance().loadAllGrading());
  }
  
  /**
   * Wrap the given gradable item (similar to method above, but includes pre-loaded models)
   * 
   * @param GradableItem gItem
   * @return the wrapper object that can handle the supplied gradable item, otherwise null
   */
  public static WrapperContainer loadWrapper(GradableItem gItem, Collection<ContentModel> cmodels)
  {
    // A null item returns null without consulting any model.
    if(gItem != null)
    {
      // The first model whose provider returns a wrapper wins, so the iteration order of the
      // collection decides ties. cmodels must not be null.
      for(ContentModel model : cmodels)
      {
        if(model.supports(ContentModel.Feature.Grading))
        {
          try
          {
            GradableItemWrapper wrapper = model.getGradingProvider().canHandle(gItem);
            if(wrapper != null)
            {
              return new WrapperContainer(model, wrapper);
            }
          }
          catch(Exception e)
          {
            // An exception from one model's provider is logged and that model is skipped; the
            // search continues with the rest.
            String str = "A call to canHandle for content model [%s] resulted in an exception";
            LogServiceFactory.getInstance().logError(
                String.format(str, model.getHandle()), e);
          }
        }
      }
    }

    return null;
  }
}
