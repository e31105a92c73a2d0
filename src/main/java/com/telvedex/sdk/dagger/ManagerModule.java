/*
 * Builds one CameraManager from a context, settings reader, file storage and transaction manager,
 * then returns it on later requests.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ManagerModule {

    private CameraManager manager;

    @Provides
    @Singleton
    public CameraManager provideManager(Context context, SettingsReader settingsManager, FileStorage storageManager, TransactionManager transactionManager) {

        // Once the field is set, arguments on later calls are ignored, so the dependencies from
        // the first call are the ones the manager keeps.
        if (manager == null) {
            manager = new CameraManager(context, settingsManager, storageManager, transactionManager);
        }

        return manager;
    }

}
