/*
 * Stands in for io.realm.internal.OsList of the Realm database library: the list held in one
 * list column of one row, either row keys of the linked table or plain values.
 */
package io.realm.internal;

import java.util.List;

public class OsList {
    private final Row row;
    private final long column;

    public OsList(Row row, long column) {
        this.row = row;
        this.column = column;
    }

    @SuppressWarnings("unchecked")
    private List<Object> items() {
        return (List<Object>) row.b().get(column, row.c());
    }

    private List<Object> writable() {
        row.b().store.checkInTransaction();
        return items();
    }

    /** The table the list's row keys point into. */
    public Table getTargetTable() {
        Table table = row.b();
        return table.store.getTable(table.getLinkTarget(column));
    }

    public Row getRow() {
        return row;
    }

    public long c() {
        return items().size();
    }

    /** Empties the list (the linked rows stay). */
    public void b() {
        writable().clear();
    }

    public void b(long rowKey) {
        writable().add(rowKey);
    }

    public void b(long index, long rowKey) {
        writable().set((int) index, rowKey);
    }

    public void a(long index, long rowKey) {
        writable().add((int) index, rowKey);
    }

    public long getRowKey(long index) {
        return (Long) items().get((int) index);
    }

    public void remove(long index) {
        writable().remove((int) index);
    }

    /** A plain value of a value list. */
    public Object f(long index) {
        return items().get((int) index);
    }

    public void a(boolean value) {
        writable().add(value);
    }

    public void a(long index, boolean value) {
        writable().add((int) index, value);
    }

    public void b(long index, boolean value) {
        writable().set((int) index, value);
    }

    public void a(byte[] value) {
        writable().add(value);
    }

    public void a(long index, byte[] value) {
        writable().add((int) index, value);
    }

    public void b(long index, byte[] value) {
        writable().set((int) index, value);
    }
}
