package blackboard.platform.model.control;

import blackboard.data.course.CourseMembership;
import blackboard.data.course.Group;
import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.persist.course.CourseMembershipDbLoader;
import blackboard.persist.course.impl.GroupDAO;
import blackboard.persist.user.UserDbLoader;
import blackboard.persist.user.impl.ObserverUtil;
import blackboard.persist.user.observer.ObserverManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-user view that resolves an observer to the user they currently observe. It caches
 * memberships and groups per course for the object's lifetime, and nothing refreshes them.
 */
public class UserControl
{

	private Map<Id, CourseMembership> _memberships;
	private User _user;
	private Id _effectiveUserId;
	private boolean _isObserver;
	private boolean _isGuest;
	private Map<Id, List<Group>> _groups;

	public UserControl(Id userId)
	{
		_user = null;
		_effectiveUserId = null;
		_isObserver = false;
		_isGuest = false;
		_memberships = new HashMap<Id, CourseMembership>(); // keyed by course id.
		_groups = new HashMap< Id, List< Group > >();

		try 
		{
			// A load failure surfaces as an unchecked PersistenceRuntimeException, so the
			// constructor declares no checked exception.
			User user = UserDbLoader.Default.getInstance().loadById(userId);
			init(user);
		}
		catch (PersistenceException pe)
		{
			throw new PersistenceRuntimeException(pe);
		}
	}

	public UserControl(User user)
	{
		_user = null;
		_effectiveUserId = null;
		_isObserver = false;
		_isGuest = false;
		_memberships = new HashMap<Id, CourseMembership>(); // keyed by course id.
		_groups = new HashMap< Id, List< Group > >();
		init(user);
	}

	/*
	 * This method handles the initialization of this object. Regardless of constructor, the user is handle by the same
	 * init method.
	 */
	private void init(User user)
	{
		_user = user;
		// Starts as the user's own id. It stays that way for an observer with no current observee.
		_effectiveUserId = _user.getId();

		// Handle observer role
		if (ObserverUtil.isObserver(_user))
		{
			_isObserver = true;

			User observee = ObserverManagerFactory.getInstance().getCurrentObservee(_user);
			if (observee != null)
			{
				_effectiveUserId = observee.getId();
			}
		}
		else if (_user.getSystemRole() == User.SystemRole.GUEST)
		{
			_isGuest = true;
		}
	}

	/**
	 * Returns whether the user is in an observer role.  Note, the user could be in an
	 * observer role but may not currently be observing a student
	 *
	 * @return Whether the user is in an observer role
	 */
	public boolean isObserver()
	{
		return _isObserver;
	}

	/**
	 * Returns whether the parent is currently observing a student
	 *
	 * @return Whether the parent is currently observing a student
	 */
	public boolean isActivelyObserving()
	{
		// Compares ids, so an observer with no observee is an observer but not actively observing.
		return isObserver() && !getEffectiveUserId().equals(_user.getId());
	}

	/**
	 * Returns whether the user is a guest
	 *
	 * @return Whether the user is a guest
	 */
	public boolean isGuest()
	{
		return _isGuest;
	}

	/*
	 * Returns whether id to use for displaying data (i.e. if parent is observing student, the student user id is
	 * returned; otherwise, the parent user id is returned.
	 * 
	 * @return ID
	 */
	public Id getEffectiveUserId()
	{
		return _effectiveUserId;
	}

	/*
	 * Returns the membership record for the provided course and the user managed by this control object. If an observer
	 * is actively observing someone other than themselves, then the student's membership is returned
	 */
	public CourseMembership getCourseMembership(Id courseId)
			throws PersistenceRuntimeException
	{
		CourseMembership membership = _memberships.get(courseId);

		if (membership != null)
		{
			return membership;
		}

		try
		{
			membership = CourseMembershipDbLoader.Default.getInstance().loadByCourseAndUserId(courseId,
					getEffectiveUserId());
			// Only found memberships are cached. A missing one returns null and is queried again
			// on every later call.
			_memberships.put(courseId, membership);
		}
		catch (KeyNotFoundException knfe)
		{
			membership = null;
		} 
		catch (PersistenceException pe)
		{
			throw new PersistenceRuntimeException(pe);
		}

		return membership;
	}

	/*
	 * Convenience method for determining the instructor status of the user for a given course Note, this also returns
	 * true for designer, etc.
	 */
	public boolean isInstructorForCourse(Id courseId)
	{
		CourseMembership membership = getCourseMembership(courseId);
		// No membership means false, not an exception.
		return membership != null && membership.getRole().getDbRole().isActAsInstructor();
	}

	/**
	 * Retrieves a list of enrolled groups for the given user in the given course. If the user is being observed, passes
	 * back enrolled groups of the observee.
	 * 
	 * @return list of groups
	 */
	public List<Group> getEnrolledGroupsForCourse(Id courseId)
	{
		List<Group> groupList = _groups.get(courseId);
		if (groupList != null)
		{
			return groupList;
		}

		// Only available groups are kept. The cached list itself is returned to every caller, so a
		// caller's change alters later results.
		List<Group> available = new ArrayList<Group>();
		groupList = GroupDAO.get().loadEnrolledByUserId(getEffectiveUserId(), courseId);
		for (Group group : groupList)
		{
			if (group.getIsAvailable())
			{
				available.add(group);
			}
		}

		_groups.put(courseId, available);
		return available;
	}
}
