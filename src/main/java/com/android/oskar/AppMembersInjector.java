/*
 * Assigns App's three injector fields from providers. injectMembers casts to App and delegates to
 * injectFields, which takes one value from each provider in activity, fragment, service order. The
 * static setters do the plain field writes, and DaggerAppComponent calls them directly without
 * going through these providers.
 */
package com.android.oskar;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    public AppMembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not an App throws ClassCastException here.
        injectFields((App) instance);
    }

    /**
     * Calls get() once per provider on each injection, so an unscoped provider hands App a new
     * injector every time.
     */
    public void injectFields(App instance) {
        setActivityInjector(instance, activityInjectorProvider.get());
        setFragmentInjector(instance, fragmentInjectorProvider.get());
        setServiceInjector(instance, serviceInjectorProvider.get());
    }

    /**
     * Writes App's package-private field directly with no null check, so a null injector is stored
     * as is.
     */
    public static void setActivityInjector(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setFragmentInjector(App instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setServiceInjector(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }
}
