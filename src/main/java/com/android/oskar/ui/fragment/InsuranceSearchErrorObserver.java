/*
 * Passes each UI error from the search view model to the insurance fragment's handleError; the
 * fragment uses that view model to read search options and to save the default search.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class InsuranceSearchErrorObserver implements Observer<UiHandledException> {

    private final InsuranceInfoFragment fragment;

    private InsuranceSearchErrorObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(InsuranceInfoFragment fragment) {
        return new InsuranceSearchErrorObserver(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}
