/*
 * A single shared, stateless click handler that dismisses whichever dialog was clicked, whatever
 * button was pressed, so callers need not create their own.
 */
package com.telvedex.sdk.utils;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
        private static final DialogDismissListener INSTANCE = new DialogDismissListener();

        private DialogDismissListener() {
        }

        public static DialogInterface.OnClickListener getInstance() {
            return INSTANCE;
        }

        @Override
        public void onClick(DialogInterface p1, int p2) {
            p1.dismiss();
        }
    }
