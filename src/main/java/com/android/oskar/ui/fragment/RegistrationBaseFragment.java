/*
 * Base for registration screens that routes registration failures to the host activity's error
 * screen and leaves all other errors to BaseFragment.
 */
package com.android.oskar.ui.fragment;

import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.activity.RegistrationActivity;

abstract class RegistrationBaseFragment extends BaseFragment {

    @Override
    void handleError(UiHandledException e) {
        if (getHostActivity() instanceof RegistrationActivity
                && e instanceof RegistrationException) {
            // Progress is hidden before navigating away to the error screen.
            hideProgress();
            ((RegistrationActivity) getHostActivity()).navigateToErrorScreen((RegistrationException)e);
        } else {
            // Any other host activity or exception type falls back to the inherited handling.
            super.handleError(e);
        }
    }
}
