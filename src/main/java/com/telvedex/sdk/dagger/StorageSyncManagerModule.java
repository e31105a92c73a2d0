/*
 * Supplies a SupportLogSender built from a RealmManager, the api client, a FileStorage and a
 * Context, constructing it only on the first call.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.network.Record360Api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StorageSyncManagerModule {

    private SupportLogSender storageSyncManager;

    @Provides
    @Singleton
    public SupportLogSender provideStorageSyncManager(RealmManager realmManager, Record360Api api, FileStorage storageManager, Context context) {
        // The field caches the sender, so later calls on this module return it and ignore their
        // arguments.
        if (storageSyncManager == null) {
            storageSyncManager = new SupportLogSender(realmManager, api, storageManager, context);
        }
        return storageSyncManager;
    }
}
