/*
 * Stands in for io.realm.DynamicRealmObject of the Realm database library: one object read and
 * written by field name, as migrations see it.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

public class DynamicRealmObject {
    private final BaseRealm realm;
    private final Row row;

    DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    private long column(String fieldName) {
        long column = row.b().getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return column;
    }

    /** The value of a field: a value, a DynamicRealmObject, or a list of them. */
    @SuppressWarnings("unchecked")
    public <E> E a(String fieldName) {
        long column = column(fieldName);
        Table table = row.b();
        switch (table.getColumnType(column)) {
            case OBJECT:
                return (E) (row.a(column) ? null
                        : new DynamicRealmObject(realm, realm.store.getTable(table.getLinkTarget(column)).f(row.n(column))));
            case LIST:
                return (E) b(fieldName);
            default:
                return (E) row.getValue(column);
        }
    }

    /** Whether a field is null; a list field never is. */
    public boolean c(String fieldName) {
        long column = column(fieldName);
        switch (row.b().getColumnType(column)) {
            case OBJECT:
                return row.a(column);
            case LIST:
                return false;
            default:
                return row.b(column);
        }
    }

    /** The objects of a list field. */
    public RealmList<DynamicRealmObject> b(String fieldName) {
        long column = column(fieldName);
        if (row.b().getColumnType(column) != RealmFieldType.LIST) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a list of objects.");
        }
        return new RealmList<>(row.b().getLinkTarget(column), row.d(column), realm);
    }

    /** Sets a field to a value or, for an object field, to a DynamicRealmObject. */
    public void a(String fieldName, Object value) {
        long column = column(fieldName);
        RealmFieldType type = row.b().getColumnType(column);
        if (value == null) {
            row.c(column);
        } else if (type == RealmFieldType.OBJECT) {
            row.b(column, ((DynamicRealmObject) value).row.c());
        } else if (type == RealmFieldType.INTEGER) {
            row.a(column, ((Number) value).longValue());
        } else if (type == RealmFieldType.DOUBLE) {
            row.a(column, ((Number) value).doubleValue());
        } else if (type == RealmFieldType.FLOAT) {
            row.setValue(column, ((Number) value).floatValue());
        } else {
            row.setValue(column, value);
        }
    }

    Row row() {
        return row;
    }
}
