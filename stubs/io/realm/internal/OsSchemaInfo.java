/*
 * Stands in for io.realm.internal.OsSchemaInfo of the Realm database library: the schema of every
 * table of an open file.
 */
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new LinkedHashMap<>();

    public OsSchemaInfo(RealmStore store) {
        for (Table table : store.getTables()) {
            classes.put(table.getName(), new OsObjectSchemaInfo(table));
        }
    }

    public OsObjectSchemaInfo a(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema of this Realm.");
        }
        return info;
    }
}
