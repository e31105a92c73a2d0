/*
 * Realm transaction that inserts the given DeviceId into the Realm captured at creation. ApiModule
 * runs it through executeTransaction, which wraps execute in the begin and commit.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.model.DeviceId;

import io.realm.Realm;

final class StoreDeviceIdTransaction implements Realm.Transaction {

    private final Realm realm;
    private final DeviceId deviceId;

    private StoreDeviceIdTransaction(Realm realm, DeviceId deviceId) {
        this.realm = realm;
        this.deviceId = deviceId;
    }

    public static Realm.Transaction create(Realm realm, DeviceId deviceId) {
        return new StoreDeviceIdTransaction(realm, deviceId);
    }

    @Override
    public void execute(Realm transactionRealm) {
        realm.insert(deviceId);
    }
}
