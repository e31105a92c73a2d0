/*
 * Stands in for io.realm.RealmMigration of the Realm database library: moves a file's schema and
 * data from an old schema version to a new one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
