// Stand-in for the platform's localisation: the .properties bundles on the class path.
package blackboard.platform.intl;

import java.util.ResourceBundle;

public class LocalizationUtil
{
  public static String getBundleString(String bundle, String key)
  {
    return ResourceBundle.getBundle(bundle).getString(key);
  }
}
