package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

/**
 * Typed observer that passes each UiHandledException emitted by the observed LiveData to the
 * insurance-info fragment's handleError, so errors surface through that fragment's common error
 * handling.
 */
final class InsuranceAuthErrorObserver implements Observer<UiHandledException> {

    private final InsuranceInfoFragment fragment;

    private InsuranceAuthErrorObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(InsuranceInfoFragment fragment) {
        return new InsuranceAuthErrorObserver(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}
