/*
 * Handles Submit in the rate-trip dialog: runs the feedback text and star rating through one
 * FieldValidator chain, then reports either onRated with both values or onError with the
 * validator's message, and closes the dialog in both cases.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.oskar.error.UiHandledException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.FieldValidator.ValidationResult;
import com.willy.ratingbar.ScaleRatingBar;

final class RateTripSubmitListener implements View.OnClickListener {

    private final EditText input;
    private final ScaleRatingBar ratingBar;
    private final DialogFactory.RateTripCallback listener;
    private final Dialog dialog;

    private RateTripSubmitListener(EditText input, ScaleRatingBar ratingBar, DialogFactory.RateTripCallback listener, Dialog dialog) {
        this.input = input;
        this.ratingBar = ratingBar;
        this.listener = listener;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(EditText input, ScaleRatingBar ratingBar, DialogFactory.RateTripCallback listener, Dialog dialog) {
        return new RateTripSubmitListener(input, ratingBar, listener, dialog);
    }

    @Override
    public void onClick(View v) {
        // The float rating is truncated to int before validation, so 3.5 stars is checked and
        // reported as 3; the chain yields one result for both checks.
        final ValidationResult result = FieldValidator.create()
                .validateText(input.getText().toString())
                .validateRating((int) ratingBar.getRating())
                .getResult();

        if (result.isValid()) {
            // The text and rating are read again here, giving the same values that were validated.
            listener.onRated(input.getText().toString(), (int) ratingBar.getRating());
        } else {
            // The callback must not be null; with a null callback this line or the onRated call
            // throws.
            listener.onError(new UiHandledException(result.getErrorTextRes()));
        }

        // The dialog closes even on invalid input, so after onError the user has to open it again
        // to retry.
        dialog.dismiss();
    }
}
