/*
 * A view action that paints the coordinator's container with a colour and records that colour on
 * the coordinator; while the coordinator has no views, nothing is painted or recorded.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.ui.PdfPasswordView;

public final class SetBackgroundColorAction implements PdfFragmentViewCoordinator.ViewAction {
    final int backgroundColor;
    final PdfFragmentViewCoordinator coordinator;

    public SetBackgroundColorAction(PdfFragmentViewCoordinator pdfFragmentViewCoordinator, int backgroundColor) {
        this.coordinator = pdfFragmentViewCoordinator;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
        if (this.coordinator.views != null) {
            this.coordinator.views.container.setBackgroundColor(this.backgroundColor);
            // The colour is recorded only after the container is painted, so the coordinator's
            // field matches the container.
            this.coordinator.backgroundColor = this.backgroundColor;
        }
    }
}
