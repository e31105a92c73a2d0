/*
 * Stateless dialog button handler that dismisses its dialog for whichever button was pressed. It
 * keeps no state, so a single shared instance is enough.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

final class PickupCancelListener implements DialogInterface.OnClickListener {

    private static final PickupCancelListener INSTANCE = new PickupCancelListener();

    private PickupCancelListener() {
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
