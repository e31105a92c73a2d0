/*
 * Singleton migration that hands every schema migration, with its old and new version numbers, to
 * the migration set on Realm's default configuration.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

final class RealmMigrator implements RealmMigration {

    private static final RealmMigrator instance = new RealmMigrator();

    private RealmMigrator() {
    }

    public static RealmMigration getInstance() {
        return instance;
    }

    @Override
    public void migrate(final DynamicRealm realm, final long oldVersion, final long newVersion) {
        Realm.getDefaultConfiguration().getMigration().migrate(realm, oldVersion, newVersion);
    }
}
