/*
 * Closes the rate-trip dialog from its Cancel button without calling RateTripCallback, so no
 * rating or error is reported.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class RateTripCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    private RateTripCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new RateTripCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        // Dismiss rather than cancel, so a cancel listener set on the dialog is not triggered.
        dialog.dismiss();
    }
}
