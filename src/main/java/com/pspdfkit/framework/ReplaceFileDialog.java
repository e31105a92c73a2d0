package com.pspdfkit.framework;

import android.content.DialogInterface;

/**
 * The answers of the dialog that asks whether an existing file may be replaced.
 */
public final class ReplaceFileDialog {

    private ReplaceFileDialog() {
    }

    public interface Listener {
        void onReplaceConfirmed();

        void onReplaceCancelled();
    }

    /** The dialog's "replace" button. */
    public static final class PositiveClickListener implements DialogInterface.OnClickListener {
        private final Listener listener;

        public PositiveClickListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onReplaceConfirmed();
        }
    }

    /** The dialog's "cancel" button. */
    public static final class NegativeClickListener implements DialogInterface.OnClickListener {
        private final Listener listener;

        public NegativeClickListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onReplaceCancelled();
        }
    }
}
