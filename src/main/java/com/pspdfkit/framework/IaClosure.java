package com.pspdfkit.framework;

import android.view.ViewTreeObserver;

public final class IaClosure implements ViewTreeObserver.OnGlobalLayoutListener {
    final PdfFragmentViewCoordinator coordinator;

    public IaClosure(PdfFragmentViewCoordinator pdfFragmentViewCoordinator) {
        this.coordinator = pdfFragmentViewCoordinator;
    }

    @Override
    public final void onGlobalLayout() {
        this.coordinator.layoutSubject.onNext(Integer.valueOf(0));
    }
}
