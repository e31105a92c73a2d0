/*
 * Creates a RealmManager around the FileStorage passed on the first call, and returns that same
 * instance from this module afterwards, regardless of which storage is passed later.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RealmManagerModule {

    private RealmManager realmManager;

    @Provides
    @Singleton
    public RealmManager provideRealmManager(FileStorage storageManager) {
        if (realmManager == null) {
            realmManager = new RealmManager(storageManager);
        }
        return realmManager;
    }
}
