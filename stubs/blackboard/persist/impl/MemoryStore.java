// Stand-in: the platform's database, one in-memory store behind every loader and persister of the
// stand-in; the example and the tests put their records in through it.
package blackboard.persist.impl;

import blackboard.persist.DataType;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Records are kept per table, the first record class below StoredRecord (so a DateRangeCriteria
 * sits in the AvailabilityCriteria table), and every load hands out a fresh copy. Plain rows, such
 * as attempts or group members, are kept per table name.
 */
public final class MemoryStore
{
  private static final Map<Class<?>, Map<Id, StoredRecord>> _records = new HashMap<>();
  private static final Map<String, List<Object[]>> _rows = new HashMap<>();
  private static int _lastKey = 0;

  private MemoryStore()
  {
  }

  /**
   * Stores a copy of the record. A record without an id first gets a new one, set on the record
   * that was passed in, which is returned.
   */
  public static synchronized <T extends StoredRecord> T save(T record)
  {
    Class<?> table = tableOf(record.getClass());
    if (!Id.isValid(record.getId()))
    {
      record.setId(Id.generateId(new DataType(table), "_" + (++_lastKey) + "_1"));
    }
    _records.computeIfAbsent(table, t -> new LinkedHashMap<>()).put(record.getId(), record.copy());
    return record;
  }

  public static synchronized <T extends StoredRecord> T load(Class<T> type, Id id) throws KeyNotFoundException
  {
    StoredRecord record = _records.getOrDefault(tableOf(type), Map.of()).get(id);
    if (!type.isInstance(record))
    {
      throw new KeyNotFoundException("No " + type.getSimpleName() + " with id " + id);
    }
    return type.cast(record.copy());
  }

  /**
   * Fresh copies of the stored records of that type that pass the filter, in the order they were
   * first stored.
   */
  public static synchronized <T extends StoredRecord> List<T> list(Class<T> type, Predicate<? super T> filter)
  {
    List<T> result = new ArrayList<>();
    for (StoredRecord record : _records.getOrDefault(tableOf(type), Map.of()).values())
    {
      if (type.isInstance(record) && filter.test(type.cast(record)))
      {
        result.add(type.cast(record.copy()));
      }
    }
    return result;
  }

  public static synchronized void addRow(String table, Object... values)
  {
    _rows.computeIfAbsent(table, t -> new ArrayList<>()).add(values.clone());
  }

  public static synchronized List<Object[]> rows(String table)
  {
    return new ArrayList<>(_rows.getOrDefault(table, List.of()));
  }

  private static Class<?> tableOf(Class<?> type)
  {
    Class<?> table = type;
    while (table.getSuperclass() != StoredRecord.class)
    {
      table = table.getSuperclass();
    }
    return table;
  }
}
