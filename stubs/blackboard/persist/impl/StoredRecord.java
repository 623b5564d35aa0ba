// Stand-in: the base of every record that the platform stand-in keeps in MemoryStore.
package blackboard.persist.impl;

import blackboard.data.Identifiable;
import blackboard.persist.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

/**
 * A stored record: an id, and a copy that shares nothing mutable with the original, as a fresh load
 * from a database would.
 */
public abstract class StoredRecord implements Identifiable, Cloneable
{
  private Id _id = Id.UNSET_ID;

  @Override
  public Id getId()
  {
    return _id;
  }

  public void setId(Id id)
  {
    _id = id;
  }

  /**
   * A field by field copy in which every Calendar is a new instance.
   */
  @SuppressWarnings("unchecked")
  public <T extends StoredRecord> T copy()
  {
    try
    {
      StoredRecord copy = (StoredRecord) clone();
      for (Class<?> c = getClass(); c != StoredRecord.class; c = c.getSuperclass())
      {
        for (Field field : c.getDeclaredFields())
        {
          if (field.getType() == Calendar.class && !Modifier.isStatic(field.getModifiers()))
          {
            field.setAccessible(true);
            Calendar value = (Calendar) field.get(this);
            field.set(copy, value == null ? null : value.clone());
          }
        }
      }
      return (T) copy;
    }
    catch (CloneNotSupportedException | IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
