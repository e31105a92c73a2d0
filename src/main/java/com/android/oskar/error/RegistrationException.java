/*
 * UI error carrying a message and the registration step it belongs to. The describe method returns
 * the message unchanged.
 */
package com.android.oskar.error;

import android.content.Context;

public class RegistrationException extends UiHandledException {
    private final String message;
    private final int registrationStep;

    public RegistrationException(int registrationStep, String message) {
        // The -1 resource goes unused because describe is overridden.
        super(-1);
        this.message = message;
        this.registrationStep = registrationStep;
    }

    @Override
    public String describe(Context context) {
        // A null message is returned as null and is not replaced.
        return this.message;
    }

    public int getRegistrationStep() {
        return this.registrationStep;
    }
}
