/*
 * Holds the names of the dates used in date rollover and two static helpers. One reports whether a
 * list of dates holds any non-null date; the other maps test and survey content-handler strings
 * onto the test and survey model handles. No state is kept between calls.
 */
package blackboard.platform.model.impl;

import blackboard.platform.model.impl.assessment.SurveyModel;
import blackboard.platform.model.impl.assessment.TestModel;
import blackboard.platform.plugin.ContentHandlerInfo;
import blackboard.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class DateRolloverProviderHelper
{

  public static final String START_DATE = "START_DATE";
  public static final String END_DATE = "END_DATE";
  public static final String DUE_DATE = "DUE_DATE";
  public static final String AR_START_DATE = "AR_START_DATE";
  public static final String AR_END_DATE = "AR_END_DATE";
  public static final String SUBMISSION_START_DATE = "SUBMISSION_START_DATE";
  public static final String SUBMISSION_END_DATE = "SUBMISSION_END_DATE";
  public static final String EVALUATION_START_DATE = "EVALUATION_START_DATE";
  public static final String EVALUATION_END_DATE = "EVALUATION_END_DATE";

  /**
   * 
   * @param datesList
   * @return returns true if any one of date is not null. otherwise, false.
   */
  public static boolean hasNonNullDates(List<Calendar> datesList)
  {
    boolean non_null_dates = false;

    // A null list or a list of only nulls gives false. The loop stops at the first non-null entry,
    // so [null, cal, null] returns true after two checks.
    if (null != datesList)
    {
      for (Calendar cal : datesList)
      {
        if (null != cal)
        {
          non_null_dates = true;
          break;
        }
      }
    }
    return non_null_dates;
  }
  /**
   * This method retrieves the actual Test and Survey handles.
   */
  public static String getTestOrSurveyHandle(String contentHandler)
  {
    // Empty input is returned as is, before any comparison.
    if (StringUtil.isEmpty(contentHandler))
    {
      return contentHandler;
    }
    else if (StringUtil.isEqual(ContentHandlerInfo.Survey.getHandle(), contentHandler)
             || StringUtil.isEqual("resource/x-bb-assessment-survey", contentHandler))
    {
      return SurveyModel.HANDLE;
    }
    else if (StringUtil.isEqual(ContentHandlerInfo.Test.getHandle(), contentHandler)
             || StringUtil.isEqual("resource/x-bb-assessment", contentHandler))
    {
      return TestModel.HANDLE;
    }

    // Any other handler passes through unchanged, so callers can pass every handle through this
    // method.
    return contentHandler;
  }

}
