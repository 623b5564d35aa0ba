/*
 * Shared base for assessment content models. Each subclass passes a handle, a name key and up to
 * four providers, and the model turns on a feature only for each provider that is non-null. The
 * getters return the providers as given, so a null provider always goes with its feature being
 * off. Display names come from the assessment resource bundle.
 */
package blackboard.platform.model.impl.assessment;

import blackboard.platform.intl.LocalizationUtil;
import blackboard.platform.model.BaseContentModel;
import blackboard.platform.model.ContentModel;
import blackboard.platform.model.provider.daterollover.DateRolloverProvider;
import blackboard.platform.model.provider.grading.GradingProvider;
import blackboard.platform.model.provider.ui.GradingUiProvider;
import blackboard.platform.model.provider.ui.UiProvider;

public abstract class BaseAssessmentModel extends BaseContentModel
{
  private final String _handle;

  private final String _nameResourceKey;

  private final UiProvider _uiProvider;

  private final GradingProvider _gradingProvider;

  private final GradingUiProvider _gradingUiProvider;

  private final DateRolloverProvider _drProvider;

  /**
   * Resource bundle name for assessments management.
   */
  private static final String RESOURCE_BUNDLE = "assessment";

  public BaseAssessmentModel(String handle, String nameResourceKey, UiProvider uiProvider,
      GradingProvider gradingProvider, GradingUiProvider gradingUiProvider, DateRolloverProvider drProvider)
  {
    // Passes null instead of a feature list, because the features are added one by one below
    // depending on which providers were supplied.
    super(null);

    _handle = handle;
    _nameResourceKey = nameResourceKey;

    _uiProvider = uiProvider;
    // For example, QuestionPoolModel passes only a UI provider, so it gets BasicUI but not
    // Grading, GradingUI or DateRollover.
    if (_uiProvider != null)
    {
      addFeature(ContentModel.Feature.BasicUI);
    }

    _gradingProvider = gradingProvider;
    if (_gradingProvider != null)
    {
      addFeature(ContentModel.Feature.Grading);
    }

    _gradingUiProvider = gradingUiProvider;
    if (_gradingUiProvider != null)
    {
      addFeature(ContentModel.Feature.GradingUI);
    }

    _drProvider = drProvider;
    if (_drProvider != null)
    {
      addFeature(ContentModel.Feature.DateRollover);
    }
  }

  public String getHandle()
  {
    return _handle;
  }

  public String getName()
  {
    // The subclass's key is always looked up in the shared assessment bundle, not in a bundle for
    // each model.
    return LocalizationUtil.getBundleString(RESOURCE_BUNDLE, _nameResourceKey);
  }

  public UiProvider getBasicUiProvider()
  {
    return _uiProvider;
  }

  public GradingProvider getGradingProvider()
  {
    return _gradingProvider;
  }

  public GradingUiProvider getGradingUiProvider()
  {
    return _gradingUiProvider;
  }

  public DateRolloverProvider getDateRolloverProvider()
  {
    return _drProvider;
  }
}
