// Stand-in for the platform's record type marker, written from the calls in src/main/java.
package blackboard.persist;

/**
 * Names the kind of record an Id belongs to. Two data types are equal when they name the same
 * record class.
 */
public class DataType
{
  private final String _name;

  public DataType(Class<?> recordClass)
  {
    _name = recordClass.getName();
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof DataType && _name.equals(((DataType) o)._name);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }
}
