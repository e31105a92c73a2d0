/*
 * Keeps one TransactionManager and one MediaNotationManager per module object, building each on
 * its first request. The notation manager needs a TransactionManager argument, so one must exist
 * before it is built. Whichever TransactionManager arrives first stays inside it, even if later
 * calls pass another.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TransactionModule {

    private TransactionManager transactionManager;
    private MediaNotationManager notationManager;

    @Provides
    @Singleton
    public TransactionManager provideTransactionManager(Context context, Gson gson, RealmManager realmManager,
                                                        TemplateRepository templateManager, LocationProvider locationManager, FileStorage storageManager,
                                                        SettingsReader settingsManager, UploadProgressObserver uploadManager) {
        // Later calls return this instance and ignore all eight arguments, so repeated direct
        // calls also get the first instance.
        if (transactionManager == null) {
            transactionManager = new TransactionManager(context, gson, realmManager, templateManager, locationManager, storageManager, settingsManager, uploadManager);
        }
        return transactionManager;
    }

    @Provides
    @Singleton
    public MediaNotationManager provideNotationManager(Context app, TransactionManager transactionManager, TemplateRepository templateManager) {
        if (notationManager == null) {
            notationManager = new MediaNotationManager(app, transactionManager, templateManager);
        }
        return notationManager;
    }
}
