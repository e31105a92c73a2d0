/*
 * Application class that builds the dependency graph at startup and exposes it to the rest of the
 * app. onCreate plants a debug Timber tree, starts crash reporting, builds DaggerAppComponent over
 * an AppModule wrapping this application, then injects the three dispatching injectors that the
 * activity, fragment and service getters return. getComponent reaches the component through any
 * Context's application context, so it only works once onCreate has finished.
 */
package com.android.oskar;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import com.android.oskar.arch.AppComponent;
import com.android.oskar.arch.AppModule;
import com.android.oskar.arch.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class App extends MultiDexApplication implements HasActivityInjector, HasServiceInjector, HasSupportFragmentInjector {

    static {
        // Runs once when the class loads, before any activity inflates a layout, so AppCompat can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until onCreate assigns it, so getComponent returns null if called earlier.
     */
    private AppComponent component;
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    /**
     * Throws ClassCastException if the application context is not an App.
     */
    public static AppComponent getComponent(Context context) {
        return ((App) context.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        AppInitializer.initCrashlytics(this);
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Must follow the build on the line above; until it runs, the three injector getters
        // return null.
        component.inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
