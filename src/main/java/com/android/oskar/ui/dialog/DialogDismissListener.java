/*
 * Dismisses the given dialog on click, with no callback; DialogFactory uses it for the rejection
 * dialog's Cancel button.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    private DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DialogDismissListener(dialog);
    }

    @Override
    public void onClick(View v) {
        // Dismissing rather than cancelling means a cancel listener set on the dialog is not
        // triggered.
        dialog.dismiss();
    }
}
