/*
 * Forwards every global layout pass of a view tree to the coordinator by pushing 0 onto its
 * layoutSubject, so that subscribers hear each layout.
 */
package com.pspdfkit.framework;

import android.view.ViewTreeObserver;

public final class ViewCoordinatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PdfFragmentViewCoordinator coordinator;

    public ViewCoordinatorLayoutListener(PdfFragmentViewCoordinator pdfFragmentViewCoordinator) {
        this.coordinator = pdfFragmentViewCoordinator;
    }

    @Override
    public final void onGlobalLayout() {
        this.coordinator.layoutSubject.onNext(0);
    }
}
