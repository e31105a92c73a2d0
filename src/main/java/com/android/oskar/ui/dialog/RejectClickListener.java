/*
 * Handles the Reject button of the rejection dialog: validates the typed reason with
 * FieldValidator, passes it to onReasonEntered when valid or onError with the validator's message
 * otherwise, then dismisses.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.oskar.error.UiHandledException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.FieldValidator.ValidationResult;

final class RejectClickListener implements View.OnClickListener {

    private final EditText input;
    private final DialogFactory.RejectionCallback listener;
    private final Dialog dialog;

    private RejectClickListener(EditText input, DialogFactory.RejectionCallback listener, Dialog dialog) {
        this.input = input;
        this.listener = listener;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(EditText input, DialogFactory.RejectionCallback listener, Dialog dialog) {
        return new RejectClickListener(input, listener, dialog);
    }

    @Override
    public void onClick(View v) {
        // Only validateRejectReason runs; any rule on length or emptiness comes from
        // FieldValidator.
        final ValidationResult result = FieldValidator.create()
                .validateRejectReason(input.getText().toString())
                .getResult();

        if (result.isValid()) {
            // The reason is re-read from the field, giving the same text that passed validation.
            listener.onReasonEntered(input.getText().toString());
        } else {
            // The message is a string resource id from the result, for the caller to display.
            listener.onError(new UiHandledException(result.getErrorTextRes()));
        }

        // The dialog closes whether or not the reason was accepted, so a rejected entry must be
        // typed again in a new dialog.
        dialog.dismiss();
    }
}
