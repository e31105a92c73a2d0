/*
 * An Android Application subclass that stores itself in a private static field when the process
 * creates it.
 */
package com.norrilin.mobilesdk;

import android.app.Application;

public class ManageApp extends Application {

    private static final String TAG = ManageApp.class.getName();


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private static ManageApp instance = null;

}
