/*
 * Stands in for io.realm.DynamicRealm of the Realm database library: a realm read and changed by
 * class and field names instead of model classes, as migrations use it.
 */
package io.realm;

import io.realm.internal.RealmStore;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        schema = new RealmSchema(this);
    }

    /** Opens the file of configuration as it is, without checking it against the model classes. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, RealmStore.open(configuration.getPath()));
    }

    @Override
    void closed() {
    }
}
