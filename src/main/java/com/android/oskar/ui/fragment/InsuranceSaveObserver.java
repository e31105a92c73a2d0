/*
 * Observes the insurance view model's save result. Any emission, whatever its value, hides
 * progress and navigates back through onSaveComplete, which closes the edit-mode form.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class InsuranceSaveObserver implements Observer<Object> {

    private final InsuranceInfoFragment fragment;

    private InsuranceSaveObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<Object> create(InsuranceInfoFragment fragment) {
        return new InsuranceSaveObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        fragment.onSaveComplete();
    }
}
