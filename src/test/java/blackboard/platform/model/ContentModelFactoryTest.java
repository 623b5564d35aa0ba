/*
 * Checks ContentModelFactory's views of the registered content models: the full list, lookup by
 * handle, the grading subset and the date-rollover subset. It also checks a LegacyContentModel
 * created for a handle that no content handler is registered under. Every test reads through the
 * single FACTORY instance, and the caching test relies on a repeat lookup returning the same
 * object.
 */
package blackboard.platform.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blackboard.platform.model.ContentModel.Feature;
import blackboard.platform.model.impl.LegacyContentModel;
import blackboard.platform.model.impl.assessment.SurveyModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ContentModelFactoryTest
{
  private static final ContentModelFactory FACTORY = ContentModelFactory.getInstance();

  private static List<String> handles(Collection<ContentModel> models)
  {
    return models.stream().map(ContentModel::getHandle).collect(Collectors.toList());
  }

  @Test
  void loadAllGivesEveryDeclaredModelWholeWithNoErrorLogged()
  {
    // System.err is redirected to a buffer while loadAll runs, so any error the factory logs while
    // building models becomes non-empty text; the finally block restores the stream even if
    // loadAll throws.
    PrintStream err = System.err;
    ByteArrayOutputStream logged = new ByteArrayOutputStream();
    System.setErr(new PrintStream(logged));
    Collection<ContentModel> models;
    try
    {
      models = FACTORY.loadAll();
    }
    finally
    {
      System.setErr(err);
    }

    assertEquals("", logged.toString());
    // Together, the three counts of 30 show that no class or handle appears twice among the
    // models.
    assertEquals(30, models.size());
    assertEquals(30, models.stream().map(Object::getClass).distinct().count());
    assertEquals(30, Set.copyOf(handles(models)).size());
    for (ContentModel model : models)
    {
      assertFalse(model.getName().isEmpty(), model.getHandle());
      // No model falls back to the placeholder handle, so every legacy model found a registered
      // content handler.
      assertFalse(LegacyContentModel.NO_CONTENT_HANDLER_AVAILABLE.equals(model.getHandle()));
      if (model instanceof LegacyContentModel)
      {
        assertTrue(model.supports(Feature.BasicUI), model.getHandle());
      }
    }
    // The announcement model supports DateRollover but not BasicUI, unlike the legacy models
    // checked above.
    ContentModel announcements = FACTORY.loadByHandle("bb-announcement");
    assertEquals("Announcements", announcements.getName());
    assertTrue(announcements.supports(Feature.DateRollover));
    assertFalse(announcements.supports(Feature.BasicUI));
  }

  @Test
  void loadByHandleFindsAModelAndCachesIt()
  {
    ContentModel survey = FACTORY.loadByHandle(SurveyModel.HANDLE);

    assertInstanceOf(SurveyModel.class, survey);
    assertEquals("Survey", survey.getName());
    assertSame(survey, FACTORY.loadByHandle(SurveyModel.HANDLE));
    // An unknown handle and a null handle both give null rather than an exception.
    assertNull(FACTORY.loadByHandle("no-such-model"));
    assertNull(FACTORY.loadByHandle(null));
  }

  @Test
  void loadAllGradingKeepsGradingModelsWithTheTestAssignmentLast()
  {
    // List.of fixes the order, so the assertion also checks order, with bb-test-assignment last.
    assertEquals(List.of("bb-survey", "bb-test", "resource/x-bb-assignment", "bb-manual-gradebook-item",
        "resource/x-mdb-assignment", "resource/x-plugin-scormengine", "bb-test-assignment"),
        handles(FACTORY.loadAllGrading()));
  }

  @Test
  void loadAllDateRolloverKeepsRolloverModels()
  {
    Collection<ContentModel> models = FACTORY.loadAllDateRollover();

    // 29 of the 30 models support DateRollover; bb-pool is asserted absent and the manual
    // gradebook item present.
    assertEquals(29, models.size());
    assertTrue(models.stream().allMatch(m -> m.supports(Feature.DateRollover)));
    assertFalse(handles(models).contains("bb-pool"));
    assertTrue(handles(models).contains("bb-manual-gradebook-item"));
  }

  @Test
  void aModelOfAnUnregisteredHandleStaysUsable()
  {
    // The model reports the NO_CONTENT_HANDLER_AVAILABLE placeholder as both its handle and its
    // name, and it does not support BasicUI.
    ContentModel model = new LegacyContentModel("no-such-handler", Feature.DateRollover);

    assertEquals(LegacyContentModel.NO_CONTENT_HANDLER_AVAILABLE, model.getHandle());
    assertEquals(LegacyContentModel.NO_CONTENT_HANDLER_AVAILABLE, model.getName());
    assertFalse(model.supports(Feature.BasicUI));
  }
}
