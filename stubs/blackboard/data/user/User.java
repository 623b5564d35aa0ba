// Stand-in for the platform's user record.
package blackboard.data.user;

import blackboard.persist.impl.StoredRecord;

public class User extends StoredRecord
{
  /**
   * The platform's enum has more roles.
   */
  public enum SystemRole
  {
    NONE,
    GUEST
  }

  private SystemRole _systemRole = SystemRole.NONE;

  public SystemRole getSystemRole()
  {
    return _systemRole;
  }

  public void setSystemRole(SystemRole systemRole)
  {
    _systemRole = systemRole;
  }
}
