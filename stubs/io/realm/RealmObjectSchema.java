/*
 * Stands in for io.realm.RealmObjectSchema of the Realm database library: the fields of one class,
 * as a migration adds, removes and transforms them.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.Date;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final BaseRealm realm;
    private final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    public String getClassName() {
        return table.getName();
    }

    private void checkWritable() {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify the schema outside of a write transaction.");
        }
    }

    /** Adds a value field of the given Java type. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkWritable();
        table.addColumn(typeOf(fieldType), fieldName, null);
        return this;
    }

    /** Adds a field linking to one object of objectSchema's class. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkWritable();
        table.addColumn(RealmFieldType.OBJECT, fieldName, objectSchema.getClassName());
        return this;
    }

    /** Adds a field holding a list of objects of objectSchema's class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkWritable();
        table.addColumn(RealmFieldType.LIST, fieldName, objectSchema.getClassName());
        return this;
    }

    /** Removes a field and its values. */
    public RealmObjectSchema removeField(String fieldName) {
        checkWritable();
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        table.removeColumn(column);
        return this;
    }

    /** Whether the class has the field. */
    public boolean hasField(String fieldName) {
        return table.getColumnIndex(fieldName) >= 0;
    }

    /** Calls function with every object of the class. */
    public RealmObjectSchema transform(Function function) {
        for (Long rowKey : table.getRowKeys()) {
            function.apply(new DynamicRealmObject(realm, table.f(rowKey)));
        }
        return this;
    }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == Boolean.class || type == boolean.class) {
            return RealmFieldType.BOOLEAN;
        } else if (type == Long.class || type == long.class || type == Integer.class || type == int.class
                || type == Short.class || type == short.class || type == Byte.class || type == byte.class) {
            return RealmFieldType.INTEGER;
        } else if (type == Double.class || type == double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == Float.class || type == float.class) {
            return RealmFieldType.FLOAT;
        } else if (type == Date.class) {
            return RealmFieldType.DATE;
        } else if (type == byte[].class) {
            return RealmFieldType.BINARY;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getName());
    }
}
