package blackboard.platform.model.provider.grading;

import blackboard.base.FormattedText;
import blackboard.persist.Id;
import blackboard.persist.PersistenceException;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.model.control.UserControl;

import java.util.Calendar;

/**
 * A representative interface meant to provide assistance to the GradebookManager
 * and ultimately Gradebook presentation code to be able to retrieve information
 * from an object you want to appear in the Gradebook.
 * 
 */
public interface GradableItemWrapper
{
  /**
   * Tests certain date window properties for this item, and returns whether
   * a student can see an item based on these properties.
   * 
   * @return true if it is available, false otherwise
   */
  boolean isAvailable(UserControl control);

  /**
   * The corresponding title from the gradable item
   * 
   * @return item's title
   */
  String getTitle();


  /**
   * Returns the instructor description of the item
   * 
   * @return rich text object of the item's description
   */
  FormattedText getDescription();


  /**
   * Returns the due date of the item if any
   * 
   * @return the calendar object denoting it, otherwise null
   */
  Calendar getDueDate();


  /**
   * This is not a required field, so if necessary this may return UNSET_ID
   * 
   * @return the creator's user id
   */
  Id getCreatorUserId();


  /**
   * This may be UNSET_ID if the item is only tied to a gradebook category.
   */
  Id getCourseId();


  /**
   * Returns the internal reference to the original object that is being wrapped 
   * This may be UNSET_ID if no backing object exists.
   */
  Id getEntityId();

  /**
   * Indicates if this item's visibility is limited by a date range.
   * @return true if a date range applies, false otherwise.
   */
  boolean isDateRangeLimited();

  /**
   * Returns the underlying GradableItem.
   * @return the wrapped GradableItem
   */
  GradableItem getGradableItem();


  /**
   * Attempts to update certain properties of the wrapping object, but is limited to
   * a few fairly benign content properties.
   * Optional fields may be set to null.
   * 
   * @param newTitle
   * @param description
   * @param dueDate
   * @throws PersistenceException
   *           Corresponds when some errors occured while trying to
   *           adjust settings.
   * @throws UnsupportedOperationException
   *           If attempting to update these properties is not allowed or
   *           supported. Implementors may wish to make this a silent failure.
   */
  void update(String newTitle, FormattedText description, Calendar dueDate)
  throws PersistenceException, UnsupportedOperationException;


  /**
   * Returns true if the user has attempted the item.
   * 
   * @param control
   * @return true if the user has attempted, otherwise false
   */
  boolean hasAttempted(UserControl control);
}
