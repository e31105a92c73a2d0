/*
 * Passes each CurrentUser emitted by the observed LiveData to ProfileFragment.bindUser, which
 * refreshes the profile views.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class ProfileUserObserver implements Observer {

    private final ProfileFragment fragment;

    private ProfileUserObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(ProfileFragment fragment) {
        return new ProfileUserObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives Object, so the value is cast to CurrentUser.
        fragment.bindUser((CurrentUser) o);
    }
}
