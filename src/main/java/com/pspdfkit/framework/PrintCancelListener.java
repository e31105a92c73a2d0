/*
 * Handles a cancelled layout: it disposes the running document-processing subscription, which
 * silences the subscriber's callbacks, and then tells the layout listener that the layout was
 * cancelled.
 */
package com.pspdfkit.framework;

import android.os.CancellationSignal;

import io.reactivex.disposables.Disposable;

final class PrintCancelListener implements CancellationSignal.OnCancelListener {

    final PrintSession session;
    final Disposable disposable;
    final PrintSession.LayoutListener listener;

    PrintCancelListener(PrintSession session, Disposable disposable, PrintSession.LayoutListener listener) {
        this.session = session;
        this.disposable = disposable;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        disposable.dispose();
        listener.onCancelled();
    }
}
