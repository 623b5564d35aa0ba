// Stand-in for the platform's record id, written from the calls in src/main/java.
package blackboard.persist;

import java.util.Objects;

/**
 * A record id: its data type and its external string, such as "_12_1". Ids are immutable and equal
 * when both parts are equal.
 */
public final class Id
{
  /**
   * The id of a record that has not been stored, and the parent id of a top-level content item.
   */
  public static final Id UNSET_ID = new Id(null, "_-1_1");

  private final DataType _dataType;
  private final String _externalString;

  private Id(DataType dataType, String externalString)
  {
    _dataType = dataType;
    _externalString = externalString;
  }

  public static Id generateId(DataType dataType, String externalString)
  {
    return new Id(dataType, externalString);
  }

  public static boolean isValid(Id id)
  {
    return id != null && !UNSET_ID.equals(id);
  }

  public String toExternalString()
  {
    return _externalString;
  }

  public String getExternalString()
  {
    return _externalString;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Id))
    {
      return false;
    }
    Id other = (Id) o;
    return Objects.equals(_dataType, other._dataType) && _externalString.equals(other._externalString);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_dataType, _externalString);
  }

  @Override
  public String toString()
  {
    return _externalString;
  }
}
