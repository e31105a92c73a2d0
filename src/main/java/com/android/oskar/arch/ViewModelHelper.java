/*
 * Returns ViewModelProviders bound to an activity or fragment and backed by the component's single
 * ViewModelFactory. ViewModels come from the injected providers when first requested for that
 * owner.
 */
package com.android.oskar.arch;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.oskar.App;

public final class ViewModelHelper {

    public static ViewModelProvider viewModelOf(FragmentActivity activity) {
        ViewModelFactory viewModelFactory = App.getComponent(activity).viewModelFactory();
        return ViewModelProviders.of(activity, viewModelFactory);
    }

    public static ViewModelProvider viewModelOf(Fragment fragment) {
        // getContext() is null while the fragment is detached, and App.getComponent then throws
        // NullPointerException, so call this only after the fragment is attached.
        ViewModelFactory viewModelFactory = App.getComponent(fragment.getContext()).viewModelFactory();
        return ViewModelProviders.of(fragment, viewModelFactory);
    }
}
