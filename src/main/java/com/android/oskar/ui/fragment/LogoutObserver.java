/*
 * Reacts to any value on the logout-result LiveData, ignoring the value itself, by calling
 * MoreFragment.logout, which restarts the app at StartActivity.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class LogoutObserver implements Observer {

    private final MoreFragment owner;

    private LogoutObserver(MoreFragment owner) {
        this.owner = owner;
    }

    public static Observer create(MoreFragment owner) {
        return new LogoutObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.logout();
    }
}
