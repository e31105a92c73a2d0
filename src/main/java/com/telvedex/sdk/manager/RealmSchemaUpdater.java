/*
 * Schema function, shared through one instance, that copies the signatureName and
 * signatureOnlyUriPath values of a DynamicRealmObject onto element 0 of its signatures list.
 */
package com.telvedex.sdk.manager;

import io.realm.RealmList;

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
        // Move the single signature name and path onto the first signature
        String signatoryName = realm.a("signatureName");
        String signatureOnlyUriPath = realm.a("signatureOnlyUriPath");
        // The copy is skipped when c("signatures") returns true or the list from b has no
        // elements. Later elements never receive the values.
        if (!realm.c("signatures")) {
            RealmList<DynamicRealmObject> signatures = realm.b("signatures");
            if (signatures.size() > 0) {
                DynamicRealmObject signature = signatures.get(0);
                // On the element, the name is stored under signatoryName while the path keeps the
                // key signatureOnlyUriPath.
                signature.a("signatoryName", (Object) signatoryName);
                signature.a("signatureOnlyUriPath", (Object) signatureOnlyUriPath);
            }
        }
    }
}
