package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.CurrentUser;

final class CurrentUserObserver5 implements Observer {
    private final BaseTripDetailsFragment fragment;

    private CurrentUserObserver5(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new CurrentUserObserver5(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        BaseTripDetailsFragment.notifyCurrentUserLoaded(this.fragment, (CurrentUser) o);
    }

}
