// Stand-in for the platform's extension registry factory.
package blackboard.platform.extension.service;

public class ExtensionRegistryFactory
{
  private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

  public static ExtensionRegistry getInstance()
  {
    return INSTANCE;
  }
}
