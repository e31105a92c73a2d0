/*
 * Click handler for the login screen's become-provider button. It only asks the edit-car view
 * model to create an editable car, and the login fragment observes that view model's car.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class BecomeProviderClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private BecomeProviderClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(LoginFragment fragment) {
        return new BecomeProviderClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.carViewModel.createEditableCar(0L);
    }
}
