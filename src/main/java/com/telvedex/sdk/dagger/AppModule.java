/*
 * Keeps the Context given to its constructor, and creates one LocationProvider and one FileStorage
 * on first request, storing each in a field and returning it on every later call.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.LocationProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This is a Dagger module. We use this to pass in the Context dependency.
 */

@Module
public class AppModule {
    private Context appContext;
    private FileStorage storageManager;
    private LocationProvider locationManager;

    public AppModule(Context context) {
        appContext = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }


    @Provides
    @Singleton
    public LocationProvider provideLocationManager() {

        // The null check makes repeated calls return the first instance, even when a caller such
        // as LocationManagerFactory invokes this method directly.
        if (locationManager == null) {
            locationManager = new LocationProvider();
        }

        return locationManager;

    }

    @Provides
    @Singleton
    public FileStorage provideStorageManager(Context context) {
        // The context argument matters only on the first call; later calls return the stored
        // FileStorage, whatever context is passed.
        if (storageManager == null) {
            storageManager = new FileStorage(context);
        }

        return storageManager;
    }


}
