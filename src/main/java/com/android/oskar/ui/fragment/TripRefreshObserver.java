/*
 * On any change of the observed LiveData, calls the static notifyKeysActionDone with the bound
 * fragment. The emitted value is never looked at.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class TripRefreshObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private TripRefreshObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new TripRefreshObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The fragment is passed explicitly because the helper is static rather than an instance
        // method.
        BaseTripDetailsFragment.notifyKeysActionDone(this.fragment);
    }
}
