/*
 * Caches the latest search options in the login fragment's field. onLoginSuccess saves a default
 * search only while that field is still null, that is, before any emission.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.SearchOptions;

final class LoginSearchOptionsObserver implements Observer<SearchOptions> {

    private final LoginFragment fragment;

    private LoginSearchOptionsObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<SearchOptions> create(LoginFragment fragment) {
        return new LoginSearchOptionsObserver(fragment);
    }

    @Override
    public void onChanged(SearchOptions o) {
        fragment.searchOptions = o;
    }
}
