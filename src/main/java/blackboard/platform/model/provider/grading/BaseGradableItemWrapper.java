package blackboard.platform.model.provider.grading;

import blackboard.base.FormattedText;
import blackboard.data.Identifiable;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.GradableItemManager;
import blackboard.platform.gradebook2.GradebookManagerFactory;
import blackboard.platform.gradebook2.impl.AttemptDAO;
import blackboard.platform.model.control.UserControl;
import blackboard.platform.security.authentication.BbSecurityException;

import java.util.Calendar;
import java.util.List;

/**
 * A baseline implementation of GradableItemWrapper that can be extended by an
 * implementation.
 *
 */
public abstract class BaseGradableItemWrapper implements GradableItemWrapper
{
  private GradableItem _gItem;

  
  /**
   * The item is stored as given and dereferenced by most getters, so it must not be null.
   */
  public BaseGradableItemWrapper(GradableItem gItem)
  {
    _gItem = gItem;
  }


  @Override
  public boolean isAvailable(UserControl control)
  {
    // Default: every item is visible; subclasses narrow this.
    return true;
  }


  @Override
  public String getTitle()
  {
    return _gItem.getTitle();
  }


  @Override
  public FormattedText getDescription()
  {
    return _gItem.getDescription();
  }


  @Override
  public Calendar getDueDate()
  {
    return _gItem.getDueDate();
  }


  @Override
  public Id getCreatorUserId()
  {
    // No creator is tracked for plain gradable items.
    return Id.UNSET_ID;
  }


  @Override
  public Id getCourseId()
  {
    return _gItem.getCourseId();
  }


  @Override
  public boolean isDateRangeLimited()
  {
    return false;
  }


  /**
   * A shortcut method to obtain the encapsulated gradebook item.
   * @return the item being wrapped
   */
  @Override
  public GradableItem getGradableItem()
  {
    return _gItem;
  }


  @Override
  public void update(String title, FormattedText description, Calendar dueDate)
  throws PersistenceException
  {
    try
    {
      GradableItem gItem = getGradableItem();
      // The copy must be taken before the setters run, since persistGradebookItem receives both
      // the previous and the new state.
      GradableItem oldItem = new GradableItem(gItem);
      gItem.setTitle(title);
      gItem.setDescription(description);
      gItem.setDueDate(dueDate);

      // A BbSecurityException from here is rethrown as PersistenceException, the only checked
      // exception update declares.
      GradableItemManager mgr = GradebookManagerFactory.getGradableItemManagerWithoutSecurityCheck();
      mgr.persistGradebookItem(oldItem, gItem, true);
    }
    catch(BbSecurityException bse)
    {
      throw new PersistenceException("Failed to update gradable item wrapper properties.", bse);
    }
  }


  @Override
  public boolean hasAttempted(UserControl control)
  {
    // Instructors always count as having attempted, so no course membership lookup is needed for
    // them.
    if (control.isInstructorForCourse(getCourseId()))
    {
      return true;
    }

    // otherwise check whether the user has any attempts on the item
    GradableItem item = getGradableItem();
    // Non-instructors need a course membership, whose id is used to count attempts.
    return AttemptDAO.get().getNumberOfAttemptsbyUser(item.getId(), control.getCourseMembership(getCourseId()).getId(),
        false) > 0;
  }


  /**
   * Tests whether the present time is in the allotted window. Either bounds may be null to denote that one side has no
   * bound.
   * 
   * @param startDate
   * @param endDate
   * @return true is within the given date range, false otherwise
   */
  public boolean isWithinDateRange(Calendar startDate, Calendar endDate)
  {
    // Both comparisons are strict, so a bound equal to now still counts as inside. With start
    // 09:00, end 10:00 and now 10:00, this returns true.
    Calendar now = Calendar.getInstance();

    if (startDate != null && startDate.after(now))
    {
      return false;
    }

    if (endDate != null && endDate.before(now))
    {
      return false;
    }

    return true;
  }


  /**
   * Tests whether a given user is in a group.
   * 
   * @param control
   * @param groupId
   * @return true if the user is in the given group, false otherwise
   */
  public boolean isUserInCourseGroup(UserControl control, Id groupId)
  {
    return isInList(control.getEnrolledGroupsForCourse(getCourseId()), groupId);
  }

  
  /**
   * Helper method, evaluates if the supplied Id is present in a list of groups
   * @param list
   * @param id
   * @return true if an item in the list has the given id, false otherwise
   */
  private boolean isInList(List< ? extends Identifiable> list, Id id)
  {
    // A null or empty list yields false, and entries with a null id never match.
    if (list != null && list.size() > 0)
    {
      for (Identifiable item : list)
      {
        if (item.getId() != null && item.getId().equals(id))
        {
          return true;
        }
      }
    }

    return false;
  }
}
