/*
 * Stands in for io.realm.internal.Table of the Realm database library (a table of the native
 * core): the rows of one model class, each a value per column, under a stable row key. Object
 * columns hold the row key of the linked row, list columns a list of row keys (or values). The
 * static native* calls of the generated insert code reach a table by its pointer.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps a table's columns and rows in Java lists and maps, with no native core behind them. Each
 * row is an Object array indexed by column and stored under a key that counts up from zero. Every
 * write first checks the owning RealmStore's write transaction.
 */
public class Table {
    private static final Map<Long, Table> NATIVE = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    final RealmStore store;
    private final String name;
    private final long nativePtr;
    final ArrayList<String> names = new ArrayList<>();
    final ArrayList<RealmFieldType> types = new ArrayList<>();
    final ArrayList<String> targets = new ArrayList<>();
    LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;

    Table(RealmStore store, String name) {
        this.store = store;
        this.name = name;
        // The native pointer here is only a counter value, starting at 1, that maps back to this
        // object through NATIVE. In the library it is the address of a table in the native core.
        this.nativePtr = NEXT_PTR.getAndIncrement();
        NATIVE.put(nativePtr, this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** The class name the table stores. */
    public String h() {
        return name;
    }

    public String getName() {
        return name;
    }

    public RealmStore getStore() {
        return store;
    }

    // ---- columns

    public synchronized long getColumnCount() {
        return names.size();
    }

    public synchronized long getColumnIndex(String columnName) {
        return names.indexOf(columnName);
    }

    public synchronized String getColumnName(long column) {
        return names.get((int) column);
    }

    public synchronized RealmFieldType getColumnType(long column) {
        return types.get((int) column);
    }

    /** The class name of the rows an object or list column links to, else null. */
    public synchronized String getLinkTarget(long column) {
        return targets.get((int) column);
    }

    public synchronized long addColumn(RealmFieldType type, String columnName, String linkTarget) {
        if (names.contains(columnName)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + columnName);
        }
        names.add(columnName);
        types.add(type);
        targets.add(linkTarget);
        int width = names.size();
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            Object[] values = Arrays.copyOf(entry.getValue(), width);
            if (type == RealmFieldType.LIST) {
                values[width - 1] = new ArrayList<Object>();
            }
            entry.setValue(values);
        }
        return width - 1;
    }

    public synchronized void removeColumn(long column) {
        int index = (int) column;
        names.remove(index);
        types.remove(index);
        targets.remove(index);
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            Object[] old = entry.getValue();
            Object[] values = new Object[old.length - 1];
            System.arraycopy(old, 0, values, 0, index);
            System.arraycopy(old, index + 1, values, index, old.length - index - 1);
            entry.setValue(values);
        }
    }

    // ---- rows

    /** The row keys in insertion order. */
    public synchronized List<Long> getRowKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public synchronized boolean hasRow(long rowKey) {
        return rows.containsKey(rowKey);
    }

    synchronized long addRow() {
        store.checkInTransaction();
        long key = nextKey++;
        Object[] values = new Object[names.size()];
        for (int i = 0; i < values.length; i++) {
            if (types.get(i) == RealmFieldType.LIST) {
                values[i] = new ArrayList<Object>();
            }
        }
        rows.put(key, values);
        return key;
    }

    /** The row with the given key. */
    public Row f(long rowKey) {
        return new Row(this, rowKey);
    }

    /**
     * Deletes a row; object columns that linked to it become null and lists that held it lose it.
     */
    public void deleteRow(long rowKey) {
        store.checkInTransaction();
        synchronized (this) {
            rows.remove(rowKey);
        }
        for (Table table : store.getTables()) {
            table.dropLinksTo(name, rowKey);
        }
    }

    private synchronized void dropLinksTo(String targetName, long rowKey) {
        for (int c = 0; c < names.size(); c++) {
            if (!targetName.equals(targets.get(c))) {
                continue;
            }
            for (Object[] values : rows.values()) {
                if (types.get(c) == RealmFieldType.OBJECT) {
                    if (values[c] != null && (Long) values[c] == rowKey) {
                        values[c] = null;
                    }
                } else {
                    List<?> list = (List<?>) values[c];
                    for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
                        if (Long.valueOf(rowKey).equals(it.next())) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    synchronized Object[] values(long rowKey) {
        Object[] values = rows.get(rowKey);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    synchronized Object get(long column, long rowKey) {
        return values(rowKey)[(int) column];
    }

    synchronized void set(long column, long rowKey, Object value) {
        store.checkInTransaction();
        values(rowKey)[(int) column] = value;
    }

    /** Sets a column to null. */
    public void a(long column, long rowKey, boolean isDefault) {
        set(column, rowKey, null);
    }

    /**
     * This stub ignores isDefault in every setter, including the native* ones below. The library
     * passes the flag on to the native core.
     */
    public void a(long column, long rowKey, String value, boolean isDefault) {
        if (value == null) {
            throw new IllegalArgumentException("Null String is not allowed here; use the null setter.");
        }
        set(column, rowKey, value);
    }

    public void a(long column, long rowKey, long value, boolean isDefault) {
        set(column, rowKey, value);
    }

    public void a(long column, long rowKey, double value, boolean isDefault) {
        set(column, rowKey, value);
    }

    public void a(long column, long rowKey, boolean value, boolean isDefault) {
        set(column, rowKey, value);
    }

    /** Links a row to the row with key targetKey in the column's target table. */
    public void b(long column, long rowKey, long targetKey, boolean isDefault) {
        set(column, rowKey, targetKey);
    }

    // ---- the static entry points of the generated insert code

    private static Table byPtr(long nativePtr) {
        Table table = NATIVE.get(nativePtr);
        if (table == null) {
            throw new IllegalStateException("The table was closed or deleted.");
        }
        return table;
    }

    public static void nativeSetString(long nativePtr, long column, long rowKey, String value, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, value);
    }

    public static void nativeSetNull(long nativePtr, long column, long rowKey, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, null);
    }

    public static void nativeSetBoolean(long nativePtr, long column, long rowKey, boolean value, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, value);
    }

    public static void nativeSetLong(long nativePtr, long column, long rowKey, long value, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, value);
    }

    public static void nativeSetDouble(long nativePtr, long column, long rowKey, double value, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, value);
    }

    public static void nativeSetLink(long nativePtr, long column, long rowKey, long targetKey, boolean isDefault) {
        byPtr(nativePtr).set(column, rowKey, targetKey);
    }

    public static void nativeNullifyLink(long nativePtr, long column, long rowKey) {
        byPtr(nativePtr).set(column, rowKey, null);
    }

    // ---- rollback and size

    synchronized Object snapshot() {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
            Object[] values = entry.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new ArrayList<Object>((List<?>) values[i]);
                }
            }
            copy.put(entry.getKey(), values);
        }
        return new Object[] {new ArrayList<>(names), new ArrayList<>(types), new ArrayList<>(targets), copy, nextKey};
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(Object snapshot) {
        Object[] saved = (Object[]) snapshot;
        names.clear();
        names.addAll((List<String>) saved[0]);
        types.clear();
        types.addAll((List<RealmFieldType>) saved[1]);
        targets.clear();
        targets.addAll((List<String>) saved[2]);
        rows = (LinkedHashMap<Long, Object[]>) saved[3];
        nextKey = (Long) saved[4];
        NATIVE.put(nativePtr, this);
    }

    void detach() {
        NATIVE.remove(nativePtr);
    }

    synchronized long usedBytes() {
        long bytes = 64;
        for (Object[] values : rows.values()) {
            bytes += 16;
            for (Object value : values) {
                if (value instanceof String) {
                    bytes += 8 + ((String) value).length() * 2L;
                } else if (value instanceof byte[]) {
                    bytes += 8 + ((byte[]) value).length;
                } else if (value instanceof List) {
                    bytes += 8 + ((List<?>) value).size() * 8L;
                } else {
                    bytes += 8;
                }
            }
        }
        return bytes;
    }
}
