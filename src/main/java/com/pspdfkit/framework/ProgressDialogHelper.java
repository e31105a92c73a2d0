package com.pspdfkit.framework;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows a progress dialog with a message while a document is written, and hides it or replaces it
 * with an error message when the work ends.
 */
public final class ProgressDialogHelper {
    private ProgressDialog dialog;

    public void show(Context context, int messageRes) {
        hide();
        dialog = ProgressDialog.show(context, null, StringResources.getLocalizedString2(context, messageRes, null), true, false);
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showError(Context context, int messageRes) {
        hide();
        Toast.makeText(context, StringResources.getLocalizedString2(context, messageRes, null), Toast.LENGTH_LONG).show();
    }
}
