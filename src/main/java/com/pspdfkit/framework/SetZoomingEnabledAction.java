/*
 * Wraps one zooming toggle as a view action, so the coordinator can apply it to the document view
 * when the action runs.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.ui.PdfPasswordView;

public final class SetZoomingEnabledAction implements PdfFragmentViewCoordinator.ViewAction {
    final PdfFragmentViewCoordinator coordinator;
    final boolean enabled;

    public SetZoomingEnabledAction(PdfFragmentViewCoordinator pdfFragmentViewCoordinator, boolean enabled) {
        this.coordinator = pdfFragmentViewCoordinator;
        this.enabled = enabled;
    }

    @Override
    public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
        // Only the document view is read here; running the action again reapplies the same flag
        // set in the constructor.
        documentView.setZoomingEnabled(this.enabled);
    }
}
