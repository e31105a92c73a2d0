package com.pspdfkit.framework;

import android.view.View;

public final class EvClosure2 implements Runnable {

    final SignatureInfoView signatureInfoView;

    public EvClosure2(SignatureInfoView signatureInfoView) {
        this.signatureInfoView = signatureInfoView;
    }

    @Override
    public final void run() {
        signatureInfoView.throbberView.setVisibility(View.INVISIBLE);
    }
}
