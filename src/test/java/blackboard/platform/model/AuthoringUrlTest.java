/*
 * Checks the URLs that content models' basic UI providers build for create, edit, delete and view,
 * each wrapped into a courses-tab URL by FramesetUtil. A model is looked up by handle through
 * ContentModelFactory, and its UiProvider's handlers are then asked for a URL given a course id
 * and an item id. The assessment and manual gradebook models write the ids' external strings into
 * fixed paths. The legacy folder model appends both ids to its ContentHandler's own action only
 * when the course and the content both exist in MemoryStore; otherwise it returns the bare action.
 */
package blackboard.platform.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blackboard.data.content.Content;
import blackboard.data.course.Course;
import blackboard.data.navigation.Tab;
import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.model.impl.assessment.QuestionPoolModel;
import blackboard.platform.model.impl.assessment.SurveyModel;
import blackboard.platform.model.impl.assessment.TestAssignmentModel;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.model.impl.content.FolderModel;
import blackboard.platform.model.provider.ui.ContentHandlerUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;
import blackboard.platform.model.provider.ui.UiProvider.UiOperation;
import blackboard.platform.plugin.ContentHandler;
import blackboard.platform.plugin.ContentHandlerDbLoader;
import blackboard.portal.view.FramesetUtil;

import org.junit.jupiter.api.Test;

class AuthoringUrlTest
{
  /**
   * Both ids come from fixed external strings, so the expected URLs can spell them literally as
   * _7_1 and _42_1; this class never saves them to MemoryStore.
   */
  private static final Id COURSE = Id.generateId(new DataType(Course.class), "_7_1");
  private static final Id ITEM = Id.generateId(Content.DATA_TYPE, "_42_1");

  /**
   * Expected URLs go through the same courses-tab wrapping as the code under test, so each
   * assertion compares complete final URLs.
   */
  private static String tab(String url)
  {
    return FramesetUtil.getTabGroupUrl(Tab.TabType.courses, url);
  }

  /**
   * Throws NullPointerException for an unknown handle, because loadByHandle returns null for one,
   * as ContentModelFactoryTest asserts.
   */
  private static UiProvider ui(String handle)
  {
    return ContentModelFactory.getInstance().loadByHandle(handle).getBasicUiProvider();
  }

  @Test
  void assessmentModelsFillTheirTypeAndTheIdsIntoCourseTabUrls()
  {
    UiProvider ui = ui(TestModel.HANDLE);
    // The action comes first, then assessmentType and the two ids in that order; edit inserts
    // method=modifyOptions right after the action.
    String base = "/webapps/assessment/do/content/assessment?action=";

    assertEquals(tab(base + "ADD&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getCreateHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "MODIFY&method=modifyOptions&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getEditHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "REMOVE&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getDeleteHandler(COURSE, ITEM).getUrl());
    // The view URL holds only the assessment type and the course id, so one %s template covers the
    // Test, Survey, Pool and Assignment models.
    String view = "/webapps/assessment/do/authoring/viewAssessmentManager?assessmentType=%s&course_id=_7_1";
    assertEquals(tab(String.format(view, "Test")), ui.getViewHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(String.format(view, "Survey")), ui(SurveyModel.HANDLE).getViewHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(String.format(view, "Pool")), ui(QuestionPoolModel.HANDLE).getViewHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(String.format(view, "Assignment")),
        ui(TestAssignmentModel.HANDLE).getViewHandler(COURSE, ITEM).getUrl());
  }

  @Test
  void manualGradebookItemUrlsOpenTheGradeCenterPages()
  {
    UiProvider ui = ui("bb-manual-gradebook-item");
    String base = "/webapps/gradebook/do/instructor/";

    // Create passes only course_id; edit adds actionType=modify and passes the item as id, while
    // delete calls it itemId; view opens the full Grade Center through cvid=fullGC and ignores the
    // item.
    assertEquals(tab(base + "addModifyItemDefinition?course_id=_7_1"), ui.getCreateHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "addModifyItemDefinition?actionType=modify&course_id=_7_1&id=_42_1"),
        ui.getEditHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "deleteItem?course_id=_7_1&itemId=_42_1"), ui.getDeleteHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "enterGradeCenter?course_id=_7_1&cvid=fullGC"), ui.getViewHandler(COURSE, ITEM).getUrl());
  }

  @Test
  void legacyModelAddsTheStoredCourseAndItemToTheHandlersActions() throws Exception
  {
    // The course and the folder content are both saved, and the content is tied to that course, so
    // the legacy provider can resolve both ids.
    Id course = MemoryStore.save(new Course()).getId();
    Content folder = new Content();
    folder.setCourseId(course);
    folder.setContentHandler(FolderModel.HANDLE);
    Id item = MemoryStore.save(folder).getId();
    // The suffix begins with '&' and is expected to be appended to each handler action unchanged.
    String ids = "&course_id=" + course.toExternalString() + "&content_id=" + item.toExternalString();
    UiProvider ui = ui(FolderModel.HANDLE);
    // The expected URLs are built from the actions of the handler registered for the folder
    // handle, so this test does not depend on the literal action strings.
    ContentHandler h = folderHandler();

    assertEquals(tab(h.getHttpActionCreate() + ids), ui.getCreateHandler(course, item).getUrl());
    assertEquals(tab(h.getHttpActionModify() + ids), ui.getEditHandler(course, item).getUrl());
    assertEquals(tab(h.getHttpActionRemove() + ids), ui.getDeleteHandler(course, item).getUrl());
    assertEquals(tab(h.getHttpActionView() + ids), ui.getViewHandler(course, item).getUrl());
  }

  @Test
  void legacyModelFallsBackToTheHandlersOwnActionForAMissingOrInvalidCourseOrItem() throws Exception
  {
    // This folder content is saved without a course id; every check below pairs one good id with
    // one that does not resolve.
    Id course = MemoryStore.save(new Course()).getId();
    Content folder = new Content();
    folder.setContentHandler(FolderModel.HANDLE);
    Id item = MemoryStore.save(folder).getId();
    // These ids are never saved, so they stand for ids that resolve to nothing.
    Id missingItem = Id.generateId(Content.DATA_TYPE, "_missing_1");
    Id missingCourse = Id.generateId(new DataType(Course.class), "_missing_1");
    UiProvider ui = ui(FolderModel.HANDLE);
    ContentHandler h = folderHandler();

    // Each operation is tried with two different bad inputs, drawn from a missing id, Id.UNSET_ID
    // and null, and every one yields the bare action with no ids.
    assertEquals(tab(h.getHttpActionCreate()), ui.getCreateHandler(course, missingItem).getUrl());
    assertEquals(tab(h.getHttpActionCreate()), ui.getCreateHandler(Id.UNSET_ID, item).getUrl());
    assertEquals(tab(h.getHttpActionModify()), ui.getEditHandler(course, Id.UNSET_ID).getUrl());
    assertEquals(tab(h.getHttpActionModify()), ui.getEditHandler(missingCourse, item).getUrl());
    assertEquals(tab(h.getHttpActionRemove()), ui.getDeleteHandler(course, null).getUrl());
    assertEquals(tab(h.getHttpActionRemove()), ui.getDeleteHandler(missingCourse, item).getUrl());
    assertEquals(tab(h.getHttpActionView()), ui.getViewHandler(course, missingItem).getUrl());
    assertEquals(tab(h.getHttpActionView()), ui.getViewHandler(null, item).getUrl());
  }

  @Test
  void legacyUiSupportsTheOperationsItsHandlerHasActionsFor()
  {
    UiProvider folder = ui(FolderModel.HANDLE);
    // The create action is empty and the remove action is null, while modify and view are
    // non-empty; the assertions below show which operations the provider then reports as
    // supported.
    UiProvider partial = new ContentHandlerUiProvider(
        new ContentHandler("resource/x-test-partial", "Partial", "", "/modify", null, "/view"));

    for (UiOperation operation : UiOperation.values())
    {
      // The operation's name is the failure message, so a failure names the unsupported operation.
      assertTrue(folder.supports(operation), operation.name());
    }
    assertFalse(partial.supports(UiOperation.Create));
    assertTrue(partial.supports(UiOperation.Edit));
    assertFalse(partial.supports(UiOperation.Delete));
    assertTrue(partial.supports(UiOperation.View));
  }

  /**
   * Loads the handler registered under the folder handle, whose actions the expected URLs are
   * built from.
   */
  private static ContentHandler folderHandler() throws Exception
  {
    return ContentHandlerDbLoader.Default.getInstance().loadByHandle(FolderModel.HANDLE);
  }
}
