/*
 * Dialog button listener that forwards the dialog and the index of the clicked button to
 * Record360Activity._lambda$showLoginError$4. It holds no state, so one shared instance serves
 * every dialog.
 */
package com.telvedex.sdk;

import android.content.DialogInterface;

final class LoginErrorClickListener implements DialogInterface.OnClickListener {

    private static final LoginErrorClickListener instance = new LoginErrorClickListener();

    private LoginErrorClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Record360Activity._lambda$showLoginError$4(dialogInterface, i);
    }
}
