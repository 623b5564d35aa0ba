// Stand-in for the platform's plug-in helpers, reading MemoryStore.
package blackboard.platform.plugin;

import blackboard.persist.impl.MemoryStore;

public class PlugInUtil
{
  /**
   * Rows of this MemoryStore table are (vendor id, handle), one an installed plug-in.
   */
  public static final String INSTALLED_PLUGINS = "plugin";

  /**
   * The installed plug-in's web root, ending in "/", or "" when it is not installed.
   */
  public static String getUriStem(String vendorId, String handle)
  {
    boolean installed = MemoryStore.rows(INSTALLED_PLUGINS).stream()
        .anyMatch(row -> vendorId.equals(row[0]) && handle.equals(row[1]));
    return installed ? "/webapps/" + vendorId + "-" + handle + "/" : "";
  }
}
