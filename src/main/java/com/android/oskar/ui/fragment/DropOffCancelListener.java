/*
 * Stateless dialog button handler that closes the dialog whose button was pressed. It holds no
 * fragment reference, so one static instance serves every caller.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

final class DropOffCancelListener implements DialogInterface.OnClickListener {
    private static final DropOffCancelListener INSTANCE = new DropOffCancelListener();

    private DropOffCancelListener() {
    }

    @NonNull
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
