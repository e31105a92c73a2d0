/*
 * Makes the signature info view's throbber invisible when run; unlike GONE, it keeps its space in
 * the layout.
 */
package com.pspdfkit.framework;

import android.view.View;

public final class HideThrobberRunnable implements Runnable {

    final SignatureInfoView signatureInfoView;

    public HideThrobberRunnable(SignatureInfoView signatureInfoView) {
        this.signatureInfoView = signatureInfoView;
    }

    @Override
    public final void run() {
        signatureInfoView.throbberView.setVisibility(View.INVISIBLE);
    }
}
