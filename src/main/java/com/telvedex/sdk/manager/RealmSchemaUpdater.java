package com.telvedex.sdk.manager;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class RealmSchemaUpdater implements RealmObjectSchema.Function {

    private static final RealmSchemaUpdater instance = new RealmSchemaUpdater();

    private RealmSchemaUpdater() {
    }

    public static RealmObjectSchema.Function getInstance() {
        return instance;
    }

    @Override
    public void apply(final DynamicRealmObject realm) {
        RealmManager.updateSchema(realm);
    }
}
