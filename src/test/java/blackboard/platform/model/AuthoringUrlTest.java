package blackboard.platform.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import blackboard.data.navigation.Tab;
import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.model.provider.ui.UiProvider;
import blackboard.portal.view.FramesetUtil;

import org.junit.jupiter.api.Test;

class AuthoringUrlTest
{
  private static final Id COURSE = Id.generateId(new DataType(Object.class), "_7_1");
  private static final Id ITEM = Id.generateId(new DataType(Object.class), "_42_1");

  private static String tab(String url)
  {
    return FramesetUtil.getTabGroupUrl(Tab.TabType.courses, url);
  }

  @Test
  void testModelFillsTypeAndIdsIntoCourseTabUrls()
  {
    UiProvider ui = new TestModel().getBasicUiProvider();
    String base = "/webapps/assessment/do/content/assessment?action=";

    assertEquals(tab(base + "ADD&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getCreateHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "MODIFY&method=modifyOptions&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getEditHandler(COURSE, ITEM).getUrl());
    assertEquals(tab(base + "REMOVE&assessmentType=Test&course_id=_7_1&content_id=_42_1"),
        ui.getDeleteHandler(COURSE, ITEM).getUrl());
    assertEquals(tab("/webapps/assessment/do/authoring/viewAssessmentManager?assessmentType=Test&course_id=_7_1"),
        ui.getViewHandler(COURSE, ITEM).getUrl());
  }
}
