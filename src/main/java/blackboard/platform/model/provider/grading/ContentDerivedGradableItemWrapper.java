package blackboard.platform.model.provider.grading;

import blackboard.data.content.Content;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.persist.content.ContentDbLoaderEx;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.ScoreProviderHelper;
import blackboard.platform.log.LogServiceFactory;
import blackboard.platform.model.control.UserControl;

/**
 * An implementation of GradableItemWrapper that is to be used with items which
 * are directly derived from a course content item.
 * 
 * 
 */
public class ContentDerivedGradableItemWrapper extends BaseGradableItemWrapper
{
  /**
   * Constructor requiring the GradableItem to be wrapped.
   * @param gItem
   */
  public ContentDerivedGradableItemWrapper(GradableItem gItem)
  {
    // super only stores the item. A null gItem therefore fails with a NullPointerException on the
    // check below, not with IllegalArgumentException.
    super(gItem);
    
    if (!Id.isValid(gItem.getCourseContentId()))
    {
      throw new IllegalArgumentException("A ContentDerivedGradableItemWrapper is only valid for GradableItems "
          + "that actually have content.");
    }
  }


  @Override
  public boolean isAvailable(UserControl control)
  {
    // Checks run in order: instructor, availability override, availability flag, date window,
    // adaptive release. The first decisive one wins.
    // instructors always have access to everything
    if (control.isInstructorForCourse(getCourseId()))
    {
      return true;
    }

    // Does the user have access / privileges to a manually set availability status?
    if (ScoreProviderHelper.getInstance().isColumnEffectivelyAvailableForUser(getGradableItem(), control.getEffectiveUserId()))
    {
      return true;
    }

    // If no override, continue with the check
    Content content = getGradableItem().getCourseContent();
    if (!content.getIsAvailable())
    {
      return false;
    }

    // next, check date windows
    if (!isWithinDateRange(content.getStartDate(), content.getEndDate()))
    {
      return false;
    }
    
    // An error while loading adaptive release rules is logged and falls through to false, so the
    // item is hidden rather than shown.
    try
    {
      // also check the adaptive release rules
      if (ContentDbLoaderEx.Default.getInstance().userCanSeeByContentIdAndAvailability(content
          .getId(), control.getEffectiveUserId()))
      {
        return true;
      }
    }
    catch (PersistenceException e)
    {
      String str = String.format("An error occured during content item (%s) adaptive release rules checking",
          content.getId().toExternalString());

      LogServiceFactory.getInstance().logError(str, e);
    }

    return false;
  }


  @Override
  public Id getEntityId()
  {
    return getGradableItem().getCourseContentId();
  }


  @Override
  public boolean isDateRangeLimited()
  {
    // limited when the content item has a start or an end date
    Content content = getGradableItem().getCourseContent();
    // Either bound alone is enough to make the item date-limited.
    if (content.getStartDate() == null && content.getEndDate() == null)
    {
      return false;
    }
    
    return true;
  }
}
