/*
 * Clears the geo-coordinate objects attached to a Signature during a write transaction. The
 * signature itself is neither written nor deleted here.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.RealmArrayDouble;
import io.realm.RealmList;

import com.telvedex.sdk.model.Signature;

import io.realm.Realm;

final class SignatureSaveTransaction implements Realm.Transaction {

    private final Signature signature;

    private SignatureSaveTransaction(final Signature signature) {
        this.signature = signature;
    }

    public static Realm.Transaction create(final Signature signature) {
        return new SignatureSaveTransaction(signature);
    }

    @Override
    public void execute(final Realm realm) {
        RealmList<RealmArrayDouble> coordinates = signature.getGeoCoordinates();
        // A signature whose getGeoCoordinates returns null is left alone.
        if (signature.getGeoCoordinates() != null) {
            coordinates.deleteAllFromRealm();
        }
    }
};
