/*
 * Hides the fragment coordinator's progress bar with an animated transition when run as a view
 * action, working through the coordinator's own views field.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.ui.PdfPasswordView;

public final class HideProgressBarAction implements PdfFragmentViewCoordinator.ViewAction {
    final PdfFragmentViewCoordinator coordinator;

    public HideProgressBarAction(PdfFragmentViewCoordinator pdfFragmentViewCoordinator) {
        this.coordinator = pdfFragmentViewCoordinator;
    }

    @Override
    public final void run(FrameLayout frameLayout, PdfPasswordView pdfPasswordView, View view, DocumentView documentView) {
        // Nothing happens while the coordinator's views or its progress bar are absent. Starting
        // the delayed transition on the bar's parent before the visibility change makes the parent
        // animate the removal instead of dropping the bar at once.
        if (!(this.coordinator.views == null || this.coordinator.views.progressBar == null)) {
            android.support.transition.TransitionManager.beginDelayedTransition((ViewGroup) this.coordinator.views.progressBar.getParent());
            this.coordinator.views.progressBar.setVisibility(View.GONE);
        }
    }
}
