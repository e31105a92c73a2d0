/*
 * Button handler that only dismisses its dialog. It keeps no fragment reference, so one private
 * instance from getInstance is reused by every showMessage dialog.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
