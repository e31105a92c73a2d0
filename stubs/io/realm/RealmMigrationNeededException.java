/*
 * Stands in for io.realm.exceptions.RealmMigrationNeededException of the Realm database library
 * (kept in this package): a file's schema differs from the models and no migration covers it.
 */
package io.realm;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
