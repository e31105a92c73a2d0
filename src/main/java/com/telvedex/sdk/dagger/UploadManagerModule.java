/*
 * Builds one UploadProgressObserver from a Context on the first call and returns that same object
 * afterwards, ignoring any later Context argument.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.UploadProgressObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UploadManagerModule {

    private UploadProgressObserver uploadManager;

    @Provides
    @Singleton
    public UploadProgressObserver provideUploadManager(Context app) {
        if (uploadManager == null) {
            uploadManager = new UploadProgressObserver(app);
        }
        return uploadManager;
    }
}
