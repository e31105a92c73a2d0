/*
 * Wraps one scrolling toggle as a view action, so the coordinator can apply it to the document
 * view when the action runs.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.ui.PdfPasswordView;

public final class SetScrollingEnabledAction implements PdfFragmentViewCoordinator.ViewAction {
    final PdfFragmentViewCoordinator coordinator;
    final boolean enabled;

    public SetScrollingEnabledAction(PdfFragmentViewCoordinator pdfFragmentViewCoordinator, boolean enabled) {
        this.coordinator = pdfFragmentViewCoordinator;
        this.enabled = enabled;
    }

    @Override
    public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
        // Of the four arguments only the document view is read; each run applies the flag fixed at
        // construction.
        documentView.setScrollingEnabled(this.enabled);
    }
}
