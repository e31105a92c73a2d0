package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class CurrentUserObserver3 implements Observer {

    private final MoreFragment owner;

    private CurrentUserObserver3(MoreFragment owner) {
        this.owner = owner;
    }

    public static Observer create(MoreFragment owner) {
        return new CurrentUserObserver3(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.updateButtonVisibility((CurrentUser) t);
    }
}
