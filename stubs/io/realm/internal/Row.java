/*
 * Stands in for io.realm.internal.Row (UncheckedRow) of the Realm database library: one row of a
 * table, read and written column by column.
 */
package io.realm.internal;

public class Row {
    private final Table table;
    private final long key;

    Row(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public Table b() {
        return table;
    }

    /** The row's key in its table. */
    public long c() {
        return key;
    }

    /** Whether the row is still in its table (false once deleted). */
    public boolean isAttached() {
        return table.hasRow(key);
    }

    public Object getValue(long column) {
        return table.get(column, key);
    }

    public String l(long column) {
        return (String) table.get(column, key);
    }

    public boolean b(long column) {
        return table.get(column, key) == null;
    }

    public long g(long column) {
        Object value = table.get(column, key);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public boolean h(long column) {
        Object value = table.get(column, key);
        return value != null && (Boolean) value;
    }

    public double j(long column) {
        Object value = table.get(column, key);
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    /** Whether an object column links to nothing. */
    public boolean a(long column) {
        Object value = table.get(column, key);
        return value == null || !table.store.getTable(table.getLinkTarget(column)).hasRow((Long) value);
    }

    /** The key of the linked row. */
    public long n(long column) {
        return (Long) table.get(column, key);
    }

    public void o(long column) {
        table.set(column, key, null);
    }

    public void c(long column) {
        table.set(column, key, null);
    }

    public void a(long column, String value) {
        table.set(column, key, value);
    }

    public void a(long column, long value) {
        table.set(column, key, value);
    }

    public void a(long column, double value) {
        table.set(column, key, value);
    }

    public void a(long column, boolean value) {
        table.set(column, key, value);
    }

    public void setValue(long column, Object value) {
        table.set(column, key, value);
    }

    public void b(long column, long targetKey) {
        table.set(column, key, targetKey);
    }

    /** The list of linked rows held in a list column. */
    public OsList d(long column) {
        return new OsList(this, column);
    }
}
