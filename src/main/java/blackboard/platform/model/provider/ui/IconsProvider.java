/*
 * Supplies an icon URL string through its single getter.
 */
package blackboard.platform.model.provider.ui;

public interface IconsProvider {

  public String getIconUrl();
}
