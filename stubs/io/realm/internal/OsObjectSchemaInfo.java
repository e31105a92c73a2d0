/*
 * Stands in for io.realm.internal.OsObjectSchemaInfo of the Realm database library: the class
 * name and the properties (name, type, linked class) of one stored class.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    private final String className;
    final List<String> names = new ArrayList<>();
    final List<RealmFieldType> types = new ArrayList<>();
    final List<String> targets = new ArrayList<>();

    OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    /** The schema a table has now. */
    OsObjectSchemaInfo(Table table) {
        this(table.getName());
        synchronized (table) {
            names.addAll(table.names);
            types.addAll(table.types);
            targets.addAll(table.targets);
        }
    }

    public String getClassName() {
        return className;
    }

    public int size() {
        return names.size();
    }

    public String getName(int index) {
        return names.get(index);
    }

    public RealmFieldType getType(int index) {
        return types.get(index);
    }

    public String getTarget(int index) {
        return targets.get(index);
    }

    public long getIndex(String name) {
        return names.indexOf(name);
    }

    public static final class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            info = new OsObjectSchemaInfo(className);
        }

        /** Adds a value property. */
        public Builder a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            info.names.add(name);
            info.types.add(type);
            info.targets.add(null);
            return this;
        }

        /** Adds an object or list property linking to linkedClassName. */
        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            info.names.add(name);
            info.types.add(type);
            info.targets.add(linkedClassName);
            return this;
        }

        public OsObjectSchemaInfo a() {
            return info;
        }
    }
}
