package com.telvedex.sdk.manager;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class RealmSchemaInitializer implements RealmObjectSchema.Function {

    private static final RealmSchemaInitializer instance = new RealmSchemaInitializer();

    private RealmSchemaInitializer() {
    }

    public static RealmObjectSchema.Function getInstance() {
        return instance;
    }

    @Override
    public void apply(final DynamicRealmObject realm) {
        RealmManager.initializeSchema(realm);
    }
}
