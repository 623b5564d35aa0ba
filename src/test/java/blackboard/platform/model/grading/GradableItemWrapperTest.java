/*
 * Exercises GradingProviderHelper.loadWrapper, which finds the content model that claims a
 * GradableItem and returns a WrapperContainer holding that model and its GradableItemWrapper. The
 * tests then check the wrapper's availability, attempt and update behavior. Each test instance
 * saves its own course, then writes content, memberships, groups, availability rules and attempt
 * or grade rows to MemoryStore before a wrapper queries them for one user through a UserControl.
 * An item is claimed by its score-provider handle, by its manual flag, or by a SafeAssign attempt
 * URL combined with content. Unclaimed items give null and log nothing, while a provider that
 * throws is logged and the next model is tried.
 */
package blackboard.platform.model.grading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blackboard.base.FormattedText;
import blackboard.data.content.Content;
import blackboard.data.content.avlrule.AvailabilityRule;
import blackboard.data.content.avlrule.DateRangeCriteria;
import blackboard.data.course.Course;
import blackboard.data.course.CourseMembership;
import blackboard.data.course.CourseMembership.Role;
import blackboard.data.course.Group;
import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.course.impl.GroupDAO;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.coursecontent.GroupAssignment;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.ScoreProvider;
import blackboard.platform.gradebook2.ScoreProviderHelper;
import blackboard.platform.gradebook2.impl.AttemptDAO;
import blackboard.platform.gradebook2.impl.GradeDAO;
import blackboard.platform.model.control.UserControl;
import blackboard.platform.model.impl.assessment.SurveyModel;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.model.impl.assignment.AssignmentGradableItemWrapper;
import blackboard.platform.model.impl.gradebook.ManualGradebookItemGradableItemWrapper;
import blackboard.platform.model.impl.gradebook.ManualGradebookItemModel;
import blackboard.platform.model.impl.safeassign.SafeAssignmentModel;
import blackboard.platform.model.impl.scorm.ScormModel;
import blackboard.platform.model.provider.grading.ContentDerivedGradableItemWrapper;
import blackboard.platform.model.provider.grading.GradableItemWrapper;
import blackboard.platform.model.provider.grading.GradingProviderHelper;
import blackboard.platform.model.provider.grading.GradingProviderHelper.WrapperContainer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class GradableItemWrapperTest
{
  /**
   * Score-provider handles stored on items; the items resolve to models whose handles are
   * TestModel.HANDLE and SurveyModel.HANDLE.
   */
  private static final String TEST = "resource/x-bb-assessment";
  private static final String SURVEY = "resource/x-bb-assessment-survey";
  /**
   * The external attempt URL that lets the SafeAssign model claim an item, provided the item also
   * has content.
   */
  private static final String SAFE_ASSIGN_URL = "/webapps/mdb-sa-plugin/attempt";

  /**
   * JUnit creates a new instance for each test method by default, so each test saves and uses its
   * own course.
   */
  private final Id course = MemoryStore.save(new Course()).getId();

  /**
   * Saves a new user and that user's membership in this course with the given role, and returns
   * the saved membership.
   */
  private CourseMembership member(Role role)
  {
    CourseMembership membership = new CourseMembership();
    membership.setCourseId(course);
    membership.setUserId(MemoryStore.save(new User()).getId());
    membership.setRole(role);
    return MemoryStore.save(membership);
  }

  private Id student()
  {
    return member(Role.STUDENT).getUserId();
  }

  /**
   * If content is given, it is tied to the course and saved first so the item can refer to its id;
   * with null content the item's content id is left as it is. The item itself is not saved here.
   */
  private GradableItem item(String handle, Content content)
  {
    GradableItem item = new GradableItem();
    item.setCourseId(course);
    item.setScoreProviderHandle(handle);
    if (content != null)
    {
      content.setCourseId(course);
      item.setCourseContentId(MemoryStore.save(content).getId());
    }
    return item;
  }

  /**
   * A manual item has no handle and no content, so only the manual flag can lead a model to claim
   * it.
   */
  private GradableItem manual(boolean visibleToStudents)
  {
    GradableItem item = item(null, null);
    item.setManual(true);
    item.setVisibleToStudents(visibleToStudents);
    return item;
  }

  /**
   * Saves the item before the lookup, which gives it the id that later rows and reloads refer to.
   */
  private static WrapperContainer load(GradableItem item)
  {
    return GradingProviderHelper.loadWrapper(MemoryStore.save(item));
  }

  private static GradableItemWrapper wrap(GradableItem item)
  {
    return load(item).getWrapper();
  }

  private static boolean sees(GradableItemWrapper wrapper, Id userId)
  {
    return wrapper.isAvailable(new UserControl(userId));
  }

  /**
   * The date lies offset days from now, so the checks hold whenever the test runs; days(-1) is
   * this time yesterday.
   */
  private static Calendar days(int offset)
  {
    Calendar date = Calendar.getInstance();
    date.add(Calendar.DAY_OF_MONTH, offset);
    return date;
  }

  /**
   * Autoflush makes each println reach the buffer at once; the finally block restores System.err
   * even when the action throws or an assertion inside it fails.
   */
  private static String stderrOf(Runnable action)
  {
    PrintStream err = System.err;
    ByteArrayOutputStream logged = new ByteArrayOutputStream();
    System.setErr(new PrintStream(logged, true));
    try
    {
      action.run();
    }
    finally
    {
      System.setErr(err);
    }
    return logged.toString();
  }

  @Test
  void eachGradableItemFindsItsModelAndWrapper()
  {
    // No handle, but it has content and the SafeAssign URL, so only that URL can lead a model to
    // claim it.
    GradableItem safeAssign = item(null, new Content());
    safeAssign.setExternalAttemptHandlerUrl(SAFE_ASSIGN_URL);
    // Each row holds the item, the expected model handle and the expected wrapper class; the test
    // handle maps to AssignmentGradableItemWrapper and the survey handle to
    // ContentDerivedGradableItemWrapper.
    Object[][] cases = {
        { item(TEST, new Content()), TestModel.HANDLE, AssignmentGradableItemWrapper.class },
        { item(SURVEY, new Content()), SurveyModel.HANDLE, ContentDerivedGradableItemWrapper.class },
        { item(ScoreProvider.ASSIGNMENT, new Content()), ScoreProvider.ASSIGNMENT,
            AssignmentGradableItemWrapper.class },
        { manual(true), ManualGradebookItemModel.HANDLE, ManualGradebookItemGradableItemWrapper.class },
        { safeAssign, SafeAssignmentModel.HANDLE, ContentDerivedGradableItemWrapper.class },
        { item(ScormModel.HANDLE, new Content()), ScormModel.HANDLE, ContentDerivedGradableItemWrapper.class } };

    for (Object[] c : cases)
    {
      WrapperContainer found = load((GradableItem) c[0]);
      assertEquals(c[1], found.getModel().getHandle());
      assertEquals(c[2], found.getWrapper().getClass(), (String) c[1]);
    }
  }

  @Test
  void anItemNoModelClaimsGivesNullAndLogsNothing()
  {
    // An unknown handle blocks the SafeAssign claim even when the SafeAssign URL is present.
    GradableItem scoredWithSafeAssignUrl = item("resource/x-other", new Content());
    scoredWithSafeAssignUrl.setExternalAttemptHandlerUrl(SAFE_ASSIGN_URL);
    GradableItem otherUrl = item(null, new Content());
    otherUrl.setExternalAttemptHandlerUrl("/webapps/other/attempt");
    GradableItem safeAssignWithoutContent = item(null, null);
    safeAssignWithoutContent.setExternalAttemptHandlerUrl(SAFE_ASSIGN_URL);
    // The test and survey handles claim nothing without content, just as the SafeAssign URL claims
    // nothing without it.
    GradableItem[] unclaimed = { item("resource/x-other", new Content()), scoredWithSafeAssignUrl, otherUrl,
        safeAssignWithoutContent, item(SURVEY, null), item(TEST, null) };

    String logged = stderrOf(() ->
    {
      for (GradableItem item : unclaimed)
      {
        assertNull(load(item), item.getScoreProviderHandle());
      }
      // A null item also gives null and raises no exception.
      assertNull(GradingProviderHelper.loadWrapper(null));
    });
    assertEquals("", logged);
  }

  @Test
  void aProviderThatThrowsIsLoggedAndTheNextModelIsTried()
  {
    // The content id is UNSET_ID, not null: the survey provider claims the item and its wrapper throws.
    GradableItem item = item(SURVEY, null);
    item.setCourseContentId(Id.UNSET_ID);
    item.setManual(true);
    WrapperContainer[] found = new WrapperContainer[1];

    String logged = stderrOf(() -> found[0] = load(item));

    // The manual model claims the item after the survey provider fails; the log line names the
    // failing model's handle in brackets and the exception class.
    assertEquals(ManualGradebookItemModel.HANDLE, found[0].getModel().getHandle());
    assertTrue(logged.contains("[" + SurveyModel.HANDLE + "]") && logged.contains("IllegalArgumentException"),
        logged);
  }

  @Test
  void contentDerivedItemIsHiddenByItsContentUnlessMadeAvailableByHand()
  {
    Id student = student();
    // The open content's window spans now, notYet starts tomorrow and over ended yesterday, while
    // unavailable is switched off directly.
    Content open = new Content();
    open.setStartDate(days(-1));
    open.setEndDate(days(1));
    Content unavailable = new Content();
    unavailable.setIsAvailable(false);
    Content notYet = new Content();
    notYet.setStartDate(days(1));
    Content over = new Content();
    over.setEndDate(days(-1));
    GradableItemWrapper closed = wrap(item(SURVEY, unavailable));
    GradableItemWrapper released = wrap(item(SURVEY, new Content()));
    // The released content has no dates of its own, but an availability rule on its id with a date
    // range starting tomorrow hides it from students.
    AvailabilityRule rule = new AvailabilityRule();
    rule.setContentId(released.getEntityId());
    DateRangeCriteria range = new DateRangeCriteria();
    range.setRuleId(MemoryStore.save(rule).getId());
    range.setStartDate(days(1));
    MemoryStore.save(range);

    assertTrue(sees(wrap(item(SURVEY, open)), student));
    assertFalse(sees(closed, student));
    // An instructor still sees content that is hidden from students.
    assertTrue(sees(closed, member(Role.INSTRUCTOR).getUserId()));
    assertFalse(sees(wrap(item(SURVEY, notYet)), student));
    assertFalse(sees(wrap(item(SURVEY, over)), student));
    assertFalse(sees(released, student));

    // A row in AVAILABLE_COLUMNS for this item and this student makes the closed content visible
    // to that student alone.
    MemoryStore.addRow(ScoreProviderHelper.AVAILABLE_COLUMNS, closed.getGradableItem().getId(), student);
    assertTrue(sees(closed, student));
  }

  @Test
  void groupAssignmentIsAvailableOnlyToMembersOfAnAvailableAssignedGroup()
  {
    // inAssigned is in an available group assigned to both contents; inOther and inClosed share an
    // available group that has no assignment; inClosed is also in an unavailable group assigned to
    // work; inNone is in no group.
    Id inAssigned = student();
    Id inOther = student();
    Id inClosed = student();
    Id inNone = student();
    Content work = new Content();
    work.setIsGroupContent(true);
    Content hiddenWork = new Content();
    hiddenWork.setIsGroupContent(true);
    hiddenWork.setIsAvailable(false);
    GradableItemWrapper assignment = wrap(item(ScoreProvider.ASSIGNMENT, work));
    GradableItemWrapper hidden = wrap(item(ScoreProvider.ASSIGNMENT, hiddenWork));
    Id assigned = group(true, inAssigned);
    assign(work, assigned);
    assign(hiddenWork, assigned);
    group(true, inOther, inClosed);
    assign(work, group(false, inClosed));

    assertTrue(sees(assignment, inAssigned));
    assertFalse(sees(assignment, inOther));
    // Belonging to an assigned group that is unavailable does not grant access.
    assertFalse(sees(assignment, inClosed));
    assertFalse(sees(assignment, inNone));
    assertTrue(sees(assignment, member(Role.INSTRUCTOR).getUserId()));
    // Hidden content stays hidden even from a member of its assigned group.
    assertFalse(sees(hidden, inAssigned));
    // Content that is not group content stays visible to a student who is in no group.
    assertTrue(sees(wrap(item(ScoreProvider.ASSIGNMENT, new Content())), inNone));
  }

  /**
   * Saves a group in this course with the given availability and adds one membership row for each
   * member; with no members it only saves the group.
   */
  private Id group(boolean available, Id... members)
  {
    Group group = new Group();
    group.setCourseId(course);
    group.setIsAvailable(available);
    Id groupId = MemoryStore.save(group).getId();
    for (Id member : members)
    {
      MemoryStore.addRow(GroupDAO.GROUP_MEMBERS, groupId, member);
    }
    return groupId;
  }

  /**
   * Call this after item() has saved the content, so that content.getId() returns the saved id.
   */
  private static void assign(Content content, Id groupId)
  {
    GroupAssignment assignment = new GroupAssignment();
    assignment.setContentId(content.getId());
    assignment.setGroupId(groupId);
    MemoryStore.save(assignment);
  }

  @Test
  void manualItemIsAvailableToStudentsWhenVisibleToThem()
  {
    Id student = student();
    // A manual item's visibleToStudents flag decides whether students can see it, and instructors
    // see it either way.
    GradableItemWrapper hidden = wrap(manual(false));

    assertTrue(sees(wrap(manual(true)), student));
    assertFalse(sees(hidden, student));
    assertTrue(sees(hidden, member(Role.INSTRUCTOR).getUserId()));
  }

  @Test
  void hasAttemptedComesFromStoredAttemptsAndForManualItemsFromTheGradeStatus()
  {
    CourseMembership tried = member(Role.STUDENT);
    CourseMembership untried = member(Role.STUDENT);
    UserControl instructor = new UserControl(member(Role.INSTRUCTOR).getUserId());
    GradableItemWrapper test = wrap(item(TEST, new Content()));
    GradableItemWrapper manual = wrap(manual(true));
    // Attempt rows and grade rows are keyed by the item id and the course membership id, not the
    // user id.
    MemoryStore.addRow(AttemptDAO.ATTEMPTS, test.getGradableItem().getId(), tried.getId());
    MemoryStore.addRow(GradeDAO.GRADES, manual.getGradableItem().getId(), tried.getId(), "ATTEMPTED");
    // For a manual item an attempt row alone does not count.
    MemoryStore.addRow(AttemptDAO.ATTEMPTS, manual.getGradableItem().getId(), untried.getId());

    assertTrue(test.hasAttempted(new UserControl(tried.getUserId())));
    assertFalse(test.hasAttempted(new UserControl(untried.getUserId())));
    // An instructor counts as having attempted both kinds of item without any row.
    assertTrue(test.hasAttempted(instructor));
    assertTrue(manual.hasAttempted(new UserControl(tried.getUserId())));
    assertFalse(manual.hasAttempted(new UserControl(untried.getUserId())));
    assertTrue(manual.hasAttempted(instructor));
  }

  @Test
  void updateIsPersistedAndShownByALaterLoad() throws Exception
  {
    // Title and description are set before the item is saved, so the update must overwrite stored
    // values.
    GradableItem item = item(TEST, new Content());
    item.setTitle("Quiz 1");
    item.setDescription(new FormattedText("Unit 1"));
    GradableItemWrapper wrapper = wrap(item);
    Calendar due = days(7);

    wrapper.update("Quiz 2", new FormattedText("Units 3 and 4"), due);

    GradableItem stored = MemoryStore.load(GradableItem.class, item.getId());
    assertEquals("Quiz 2", stored.getTitle());
    assertEquals("Units 3 and 4", stored.getDescription().getText());
    // Comparing milliseconds checks only the instant, which Calendar.equals would combine with the
    // calendar's other settings.
    assertEquals(due.getTimeInMillis(), stored.getDueDate().getTimeInMillis());
    // The update leaves the score-provider handle untouched.
    assertEquals(TEST, stored.getScoreProviderHandle());
  }
}
