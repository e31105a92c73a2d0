/*
 * Caches the latest search options in the insurance fragment's field. showRegisteredDialog saves a
 * default search only while that field is still null, that is, before any emission.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.SearchOptions;

final class InsuranceSearchOptionsObserver implements Observer<SearchOptions> {

    private final InsuranceInfoFragment fragment;

    private InsuranceSearchOptionsObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<SearchOptions> create(InsuranceInfoFragment fragment) {
        return new InsuranceSearchOptionsObserver(fragment);
    }

    @Override
    public void onChanged(SearchOptions o) {
        fragment.searchOptions = o;
    }
}
