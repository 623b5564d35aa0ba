/*
 * Checks the URLs of the GradingUiProvider that each grading model exposes, each wrapped as a
 * courses-tab URL. Every model from loadAllGrading grades in the course's full Grade Center. The
 * built-in test and assignment models launch fixed attempt pages. The two plug-in models return
 * UrlHandler.NULL_HANDLER until their plug-in is listed as installed, and after that they launch
 * from that plug-in's URI stem. A last test checks how UrlHandler.launch redirects.
 */
package blackboard.platform.model;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import blackboard.data.content.Content;
import blackboard.data.course.Course;
import blackboard.data.navigation.Tab;
import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.impl.MemoryStore;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.model.impl.assignment.AssignmentModel;
import blackboard.platform.model.impl.content.FolderModel;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider.GradingUiOperation;
import blackboard.platform.model.provider.ui.UrlHandler;
import blackboard.platform.plugin.PlugInUtil;
import blackboard.portal.view.FramesetUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

class GradingUrlTest
{
  /**
   * Fixed external strings, so the expected URLs contain _8_1 and _64_1 literally.
   */
  private static final Id COURSE = Id.generateId(new DataType(Course.class), "_8_1");
  private static final Id ITEM = Id.generateId(Content.DATA_TYPE, "_64_1");
  private static final String MDB_ASSIGNMENT = "resource/x-mdb-assignment";
  private static final String SCORM_PACKAGE = "resource/x-plugin-scormengine";

  private static String tab(String url)
  {
    return FramesetUtil.getTabGroupUrl(Tab.TabType.courses, url);
  }

  private static GradingUiProvider gradingUi(String handle)
  {
    // Throws NullPointerException for an unknown handle, since loadByHandle returns null for one.
    return ContentModelFactory.getInstance().loadByHandle(handle).getGradingUiProvider();
  }

  @Test
  void everyGradingModelGradesInTheCoursesFullGradeCenter()
  {
    // One expected URL serves every model, because the grade URL depends only on the course id.
    String grade = tab("/webapps/gradebook/do/instructor/enterGradeCenter?course_id=_8_1&cvid=fullGC");

    for (ContentModel model : ContentModelFactory.getInstance().loadAllGrading())
    {
      GradingUiProvider ui = model.getGradingUiProvider();
      // The model's handle is the failure message, so a failure names the model that broke.
      assertTrue(ui.supports(GradingUiOperation.Grade), model.getHandle());
      assertEquals(grade, ui.getGradeHandler(COURSE, ITEM).getUrl(), model.getHandle());
    }
  }

  @Test
  void assessmentsAndAssignmentsLaunchTheirAttemptPages()
  {
    assertEquals(tab("/webapps/blackboard/content/launchAssessment.jsp?course_id=_8_1&content_id=_64_1&mode=view"),
        gradingUi(TestModel.HANDLE).getAttemptHandler(COURSE, ITEM).getUrl());
    // The assignment attempt URL keeps an empty group_id parameter.
    assertEquals(tab("/webapps/assignment/uploadAssignment?course_id=_8_1&content_id=_64_1&group_id=&mode=view"),
        gradingUi(AssignmentModel.HANDLE).getAttemptHandler(COURSE, ITEM).getUrl());
  }

  @Test
  void pluginAttemptsLaunchFromTheInstalledPluginsRootAndNeedThePlugin()
  {
    // Nothing else in the tests installs these plug-ins, so they are not installed until this test does.
    assertSame(UrlHandler.NULL_HANDLER, gradingUi(MDB_ASSIGNMENT).getAttemptHandler(COURSE, ITEM));
    assertSame(UrlHandler.NULL_HANDLER, gradingUi(SCORM_PACKAGE).getAttemptHandler(COURSE, ITEM));

    // Each row lists a plug-in in INSTALLED_PLUGINS; getUriStem with the same two values gives the
    // root that its attempt URL starts from.
    MemoryStore.addRow(PlugInUtil.INSTALLED_PLUGINS, "mdb", "sa");
    MemoryStore.addRow(PlugInUtil.INSTALLED_PLUGINS, "scor", "scormengine");

    // The MDB assignment URL repeats the item id as content_mdb_id.
    assertEquals(tab(PlugInUtil.getUriStem("mdb", "sa")
        + "submitPaper?course_id=_8_1&content_id=_64_1&content_mdb_id=_64_1"),
        gradingUi(MDB_ASSIGNMENT).getAttemptHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(PlugInUtil.getUriStem("scor", "scormengine")
        + "delivery?action=launchPackage&course_id=_8_1&content_id=_64_1"),
        gradingUi(SCORM_PACKAGE).getAttemptHandler(COURSE, ITEM).getUrl());
  }

  @Test
  void launchRedirectsToTheUrlAndOnlyLogsAFailedRedirect() throws IOException
  {
    // A legacy handler's raw url (the handler's action) differs from its course-tab url.
    UrlHandler view = ContentModelFactory.getInstance().loadByHandle(FolderModel.HANDLE).getBasicUiProvider()
        .getViewHandler(COURSE, ITEM);
    HttpServletRequest request = mock(HttpServletRequest.class);
    HttpServletResponse response = mock(HttpServletResponse.class);
    // This mock throws IOException on every redirect, so the test can check what launch does when
    // the redirect fails.
    HttpServletResponse failing = mock(HttpServletResponse.class);
    doThrow(new IOException("closed")).when(failing).sendRedirect(anyString());

    view.launch(request, response);

    // The redirect target must equal getUrl(), so launch sends the same URL that the handler
    // reports.
    verify(response).sendRedirect(view.getUrl());
    // An IOException from sendRedirect must not escape launch.
    assertDoesNotThrow(() -> view.launch(request, failing));
  }
}
