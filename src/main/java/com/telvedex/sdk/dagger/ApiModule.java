/*
 * Builds the API client bound to a per-install device id. It reads the stored DeviceId from Realm,
 * or creates and stores a random UUID when none exists. It then closes the Realm and passes the id
 * to ApiClientFactory.
 */
package com.telvedex.sdk.dagger;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.DeviceId;
import com.telvedex.sdk.network.ApiClientFactory;
import com.telvedex.sdk.network.Record360Api;

import dagger.Provides;

import io.realm.Realm;

import java.util.UUID;

@dagger.Module
public class ApiModule {

    @Provides
    public Record360Api provideRecord360Api(Gson gson, RealmManager realmManager) {
        final Realm realm = realmManager.openRealm();
        final DeviceId deviceId = (DeviceId) realm.where(DeviceId.class).findFirst();
        final String id;
        if (deviceId == null) {
            // First run: generate and persist a device id
            id = UUID.randomUUID().toString();
            realm.executeTransaction(StoreDeviceIdTransaction.create(realm, new DeviceId(id)));
        } else {
            id = deviceId.getDeviceId();
        }
        // The Realm opened above is closed on both branches before the client is built.
        realm.close();
        return ApiClientFactory.createDeviceService(Record360Api.class, gson, id);
    }
}
