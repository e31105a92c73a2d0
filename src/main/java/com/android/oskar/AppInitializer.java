/*
 * Static startup hooks: one registers Crashlytics with Fabric for the given application, and
 * configureClient returns the OkHttp builder it receives unchanged.
 */
package com.android.oskar;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import okhttp3.OkHttpClient;

public class AppInitializer {

    static void initCrashlytics(Application app) {
        Fabric.with(app, new Crashlytics());
    }

    public static OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        return builder;
    }
}
