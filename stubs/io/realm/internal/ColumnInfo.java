/*
 * Stands in for io.realm.internal.ColumnInfo of the Realm database library: the column index of
 * each field of a stored class in its table; the generated proxies subclass it.
 */
package io.realm.internal;

public abstract class ColumnInfo {
    private final int columnCount;

    protected ColumnInfo(int columnCount) {
        this.columnCount = columnCount;
    }

    /** The column of the named property. */
    protected final long a(String name, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getIndex(name);
        if (index < 0) {
            throw new IllegalStateException("Property '" + objectSchemaInfo.getClassName() + "." + name + "' is missing from the table.");
        }
        return index;
    }

    /** Copies the column indexes of src into dst. */
    protected abstract void a(ColumnInfo src, ColumnInfo dst);
}
