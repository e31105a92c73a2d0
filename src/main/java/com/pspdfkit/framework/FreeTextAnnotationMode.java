/*
 * Lets the user place free text annotations by tapping a page. attach wires the handler to the
 * page layout, to the annotation manager's settings and deselection listeners, to the host's
 * handler list and to the document's page changes. onCancel, onDeactivate and onHide undo the
 * listener wiring, and the last two also remove the handler from the host. A confirmed single tap
 * cancels any pending free text creation, builds a square annotation at the tap point, adds it to
 * the document asynchronously and then selects it in the page editor. While that annotation is
 * pending, touches go to the page editor first and style changes are applied to it live.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.listeners.SimpleDocumentListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.utils.Size;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FreeTextAnnotationMode implements AnnotationToolModeHandler, AnnotationManager.OnAnnotationCreationModeSettingsChangeListener, AnnotationManager.OnAnnotationDeselectedListener {

    @NonNull final AnnotationModeHost host;
    @NonNull private final Context        context;
    /**
     * Raw screen position of the last down event; it is set to null on each up event, so a tap
     * confirmation without a recorded down is ignored.
     */
    @Nullable private Point touchDownPoint;

    PageLayout      pageLayout;
    private PdfDocument     document;
    /**
     * The annotation created by the last tap and still pending; it is cleared on deselection or
     * cancellation.
     */
    private FreeTextAnnotation freeTextAnnotation = null;

    @NonNull private final TouchGestureDetector gestureDetector;

    private SimpleDocumentListener documentListener;

    public FreeTextAnnotationMode(@NonNull AnnotationModeHost host) {
        this.host = host;
        this.context = host.getContext();
        this.gestureDetector = new TouchGestureDetector(host.getContext(), new GestureListener());
    }

    @Override
    public void attach(@NonNull PageModeContainerView documentView, @NonNull EventBus eventBus) {

        pageLayout = documentView.getParentView();
        document = pageLayout.getState().document;

        this.host.annotationManager.addOnAnnotationCreationModeSettingsChangeListener(this);
        this.host.annotationManager.addOnAnnotationDeselectedListener(this);

        host.addModeHandler(this);

        documentListener = new SimpleDocumentListener() {
            @Override
            public void onPageChanged(PdfDocument document, int pageIndex) {
                // Creation is cancelled without saving only when the document moves to another
                // page and this page layout has no visible area left.
                if (pageIndex != pageLayout.getState().pageIndex && !(pageLayout.getLocalVisibleRect(new Rect()))) {
                    cancelCreation(false);
                }
            }
        };

        host.getFragment().addDocumentListener(documentListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an annotation is pending, the page editor gets the event first, and the gesture
        // detector sees it only when the editor does not consume it.
        return (freeTextAnnotation != null && pageLayout.getPageEditor().onTouchEvent(event)) || gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onMatrixChanged(Matrix pdfToViewMatrix) {

    }

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public boolean onCancel() {
        // Cancelling only removes listeners; the handler stays registered with the host, unlike
        // deactivation and hiding below.
        detach();
        return false;
    }

    @Override
    public boolean onDeactivate() {
        detach();
        host.removeModeHandler(this);
        return false;
    }

    @Override
    public boolean onHide() {
        detach();
        host.removeModeHandler(this);
        return false;
    }

    @NonNull
    @Override
    public AnnotationModeType getAnnotationType() {
        return AnnotationModeType.FREETEXT_ANNOTATIONS;
    }

    private void detach() {
        host.annotationManager.removeOnAnnotationCreationModeSettingsChangeListener(this);
        host.annotationManager.removeOnAnnotationDeselectedListener(this);

        // documentListener is null until attach has run, so detaching before attach skips the
        // fragment call.
        if (documentListener != null) {
            host.getFragment().removeDocumentListener(documentListener);
        }
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.FREETEXT;
    }

    @Override
    public void onAnnotationDeselected(@NonNull Annotation annotation, boolean reselected) {
        // Compared by identity, so only deselecting the exact annotation created here drops the
        // reference and sends later touches back to the gesture detector.
        if (annotation == freeTextAnnotation) {
            freeTextAnnotation = null;
        }
    }

    @Override
    public void onAnnotationCreationModeSettingsChange(AnnotationCreationController controller) {
        // Controller thickness is used as text size, matching how the tap handler styles new
        // annotations from host.getThickness(); the editor is refreshed to redraw the change.
        if (freeTextAnnotation != null) {
            freeTextAnnotation.setColor(controller.getColor());
            freeTextAnnotation.setTextSize(controller.getThickness());
            freeTextAnnotation.setFillColor(controller.getFillColor());
            freeTextAnnotation.setAlpha(controller.getAlpha());
            pageLayout.getPageEditor().refresh();
        }
    }

    public void cancelCreation(boolean saveChanges) {
        if (freeTextAnnotation != null) {
            // The page editor's deselection decides whether edits are saved; the field is also
            // cleared here, so cancellation does not depend on onAnnotationDeselected running.
            pageLayout.getPageEditor().unselectAnnotations(false, saveChanges, false);
            freeTextAnnotation = null;
        }
    }

    final class GestureListener extends TouchGestureDetector.SimpleListener {
        @Override
        public boolean onDown(MotionEvent e) {
            touchDownPoint = new Point((int) e.getRawX(), (int) e.getRawY());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (touchDownPoint == null || ViewUtils.exceedsTouchSlop(context, touchDownPoint.x, touchDownPoint.y, (int) event.getRawX(), (int) event.getRawY())) {
                // No recorded down event, or the pointer moved too far since it.
                return false;
            }

            // Cancel pending creation in every free text handler, including this one.
            for (AnnotationToolModeHandler handler : host.modeHandlers) {
                if (handler instanceof FreeTextAnnotationMode) {
                    FreeTextAnnotationMode otherFreeTextAnnotationMode = (FreeTextAnnotationMode) handler;
                    // Only this handler saves its pending annotation's changes, while every other
                    // free text handler discards them.
                    otherFreeTextAnnotationMode.cancelCreation(handler == FreeTextAnnotationMode.this);
                }
            }

            float x = event.getX();
            float y = event.getY();
            if (document != null) {
                // Side length in view pixels is 80 dp converted by dpToPx, scaled by the page zoom
                // and truncated to int; for example, 160 px at zoom 1.5 gives 240.
                int annotationSize = (int) (ViewUtils.dpToPx(pageLayout.getContext(), 80) * pageLayout.getState().zoomScale);
                RectF boundingBox = new RectF(x, y, x + annotationSize, y + annotationSize);
                // The box is converted to PDF coordinates and clamped to the page, whose rectangle
                // is given with top at the page height and bottom at 0 because PDF y grows upward.
                TransformationUtils.toPdfRect(boundingBox, pageLayout.getPdfToViewMatrix(null));
                Size pdfSize = document.getPageSize(pageLayout.getState().pageIndex);
                RectUtils.fitInside(boundingBox, new RectF(0f, pdfSize.height, pdfSize.width, 0f));

                // Scrolls the new box into view on the current page before the annotation is
                // added.
                pageLayout.getParentView().scrollToRect(boundingBox, pageLayout.getState().pageIndex, 200, false);

                // Created with empty text on the tapped page and styled from the host's current
                // color, size, fill and alpha.
                freeTextAnnotation = new FreeTextAnnotation(pageLayout.getState().pageIndex, boundingBox, "");

                host.prepareAnnotation(freeTextAnnotation);
                freeTextAnnotation.setColor(host.getColor());
                freeTextAnnotation.setTextSize(host.getThickness());
                freeTextAnnotation.setFillColor(host.getFillColor());
                freeTextAnnotation.setAlpha(host.getAlpha());
                // Captured in a final local because the field may be cleared or replaced by
                // deselection or another tap before the asynchronous add completes.
                final FreeTextAnnotation annotation = freeTextAnnotation;

                // Analytics, the creation event and selection run on the main thread, and only
                // after the document has accepted the annotation.
                document.getInternal().getAnnotationProvider().addAnnotationToPageAsync(annotation)
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new LoggingCompletableObserver() {
                             @Override
                             public void onComplete() {
                                 GlobalState.getAnalyticsTracker()
                                            .event("create_annotation")
                                            .addAnnotationData(annotation)
                                            .send();

                                 host.getEventBus().post(AnnotationEvents.annotationCreated(annotation));

                                 pageLayout.getPageEditor().selectAnnotations(true, annotation);
                             }
                         });
            }
            // The tap counts as consumed even when no document is attached.
            return true;
        }

        @Override
        public void onUp(MotionEvent event) {
            // Clearing the down point makes any later tap confirmation without a fresh down event
            // fail the check in onSingleTapConfirmed.
            touchDownPoint = null;
        }
    }
}
