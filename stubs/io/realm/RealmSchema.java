/*
 * Stands in for io.realm.RealmSchema of the Realm database library: the classes of an open realm,
 * their column indexes for the generated proxies, and the class schemas a migration changes.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final BaseRealm realm;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private OsSchemaInfo schemaInfo;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The schema of an existing class, or null. */
    public RealmObjectSchema get(String className) {
        Table table = realm.store.getTable(className);
        return table == null ? null : new RealmObjectSchema(realm, table);
    }

    /** Adds a class with no fields. */
    public RealmObjectSchema create(String className) {
        if (realm.store.getTable(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify the schema outside of a write transaction.");
        }
        return new RealmObjectSchema(realm, realm.store.createTable(className));
    }

    /** The column indexes of a model class. */
    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.Entry entry = RealmProxyMediator.entry(clazz);
        ColumnInfo columnInfo = columnInfos.get(entry.model);
        if (columnInfo == null) {
            if (schemaInfo == null) {
                schemaInfo = new OsSchemaInfo(realm.store);
            }
            columnInfo = entry.createColumnInfo(schemaInfo);
            columnInfos.put(entry.model, columnInfo);
        }
        return columnInfo;
    }
}
