/*
 * Answers visibility and attempt questions for a manual Grade Center item that the base class
 * wraps, and any instructor of the item's course passes both checks outright.
 */
package blackboard.platform.model.impl.gradebook;

import blackboard.persist.Id;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.impl.GradeDAO;
import blackboard.platform.model.control.UserControl;
import blackboard.platform.model.provider.grading.BaseGradableItemWrapper;

public class ManualGradebookItemGradableItemWrapper extends BaseGradableItemWrapper
{

  
  public ManualGradebookItemGradableItemWrapper(GradableItem gItem)
  {
    super(gItem);
  }

  
  @Override
  public boolean isAvailable(UserControl ctrl)
  {
    if(ctrl.isInstructorForCourse(getCourseId()))
    {
      return true;
    }
    return getGradableItem().isVisibleToStudents();
  }

  
  @Override
  public boolean hasAttempted(UserControl ctrl)
  {
    if(ctrl.isInstructorForCourse(getCourseId()))
    {
      return true;
    }
    
    // Any other user counts as having attempted only when a grade attempt status is stored for
    // this item and for that user's membership in the course.
    return GradeDAO.get().getGradeAttemptStatus(getGradableItem().getId(),ctrl.getCourseMembership(getCourseId()).getId()) != null;
  }


  @Override
  public Id getEntityId()
  {
    return getGradableItem().getId();
  }

}
