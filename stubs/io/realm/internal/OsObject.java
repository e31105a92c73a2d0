/*
 * Stands in for io.realm.internal.OsObject of the Realm database library: makes a new row.
 */
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    /** Adds an empty row to the table and returns its key. */
    public static long createRow(Table table) {
        return table.addRow();
    }
}
