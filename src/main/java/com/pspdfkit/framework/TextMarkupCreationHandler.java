/*
 * Lets the user drag across page text to create text markup annotations. While dragging, the
 * selection is mapped from view to page coordinates, the document returns the text rects under it,
 * and these are drawn highlighted on the overlay. Lifting the finger creates a markup through the
 * subclass's createAnnotation(), reuses a matching markup found by TextMarkupFactory, or extends
 * the markup made earlier in this session. That pending markup and its undo edit session persist
 * across gestures until cancel, deactivate or hide discards them, and a settings listener keeps
 * its alpha current.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.pspdfkit.annotations.TextMarkupAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.utils.PageRect;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TextMarkupCreationHandler implements AnnotationToolModeHandler, AnnotationManager.OnAnnotationCreationModeSettingsChangeListener {

    /**
     * Shared by all instances; multiply blending tints the text under the selection instead of
     * covering it.
     */
    private static final Paint highlightPaint = new Paint();

    static {
        highlightPaint.setColor(Color.argb(253, 152, 175, 199));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    final AnnotationModeHost host;
    protected int pageIndex;
    /**
     * Holds the down point in left/top and the current finger position in right/bottom, so its
     * edges may be out of order.
     */
    private final RectF startRect = new RectF();
    /**
     * Sorted copy of startRect in view coordinates, drawn as the drag rectangle.
     */
    private final RectF selectionRect = new RectF();
    /**
     * Text rects found under the current drag, each holding its page rect and screen rect; cleared
     * on every up, cancel and reset.
     */
    private List<PageRect> selectedRects = new ArrayList<>();
    /**
     * Markup created or matched earlier; later gestures add rects to it while its color and type
     * still match the host.
     */
    private TextMarkupAnnotation annotation;
    private AnnotationEditSession annotationState;
    PageLayout pageLayout;
    private PdfDocument document;
    /**
     * One dp in pixels, used as the corner radius of every highlight.
     */
    private int cornerRadius;

    public TextMarkupCreationHandler(@NonNull AnnotationModeHost host) {
        this.host = host;
    }

    /**
     * Extracts each entry's page-coordinate rect, keeping list order; the list is presized to the
     * input size.
     */
    private static ArrayList<RectF> toRectFList(List<PageRect> list) {
        final ArrayList<RectF> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).getPageRect());
        }
        return arrayList;
    }

    @Override
    public final void attach(@NonNull PageModeContainerView parentView, @NonNull EventBus eventBus) {
        this.pageLayout = parentView.getParentView();
        final PageLayout.State state = pageLayout.getState();
        this.document = state.document;
        this.pageIndex = state.pageIndex;
        this.cornerRadius = ViewUtils.dpToPx(pageLayout.getContext(), 1);
        host.registerHandler(this);
        // The listener is removed again in discardPendingAnnotation, which runs on cancel,
        // deactivate and hide.
        host.annotationManager.addOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        boolean consumed = false;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // All four edges start at the touch point, giving an empty rect until the first
                // move.
                startRect.left = motionEvent.getX();
                startRect.top = motionEvent.getY();
                startRect.bottom = motionEvent.getY();
                startRect.right = motionEvent.getX();
                consumed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the far corner follows the finger; the down point stays fixed in left/top.
                startRect.bottom = motionEvent.getY();
                startRect.right = motionEvent.getX();

                selectionRect.set(startRect);
                // sort() swaps edges so a drag up or left still gives left<=right and top<=bottom;
                // down at (200,300) moved to (50,100) gives (50,100)-(200,300).
                selectionRect.sort();

                final Matrix pageMatrix = pageLayout.getPageToViewMatrix(null);
                final RectF selectionRectPage = new RectF();
                MatrixUtils.toPageRect(selectionRect, selectionRectPage, pageMatrix);
                final RectF paddedSelectionRectPage = new RectF(selectionRectPage);

                // Asks the document for the text rects on this page that fall within the
                // selection, given in page coordinates.
                final List<RectF> underlyingTextRects = document.getInternal().getTextRects(pageIndex, paddedSelectionRectPage, true);

                // Kill the old selected rects, we'll recompute.
                selectedRects.clear();
                if (underlyingTextRects.size() > 0) {
                    // We received some text bounding boxes.
                    for (int i = 0, size = underlyingTextRects.size(); i < size; i++) {
                        PageRect pageRect = new PageRect(underlyingTextRects.get(i));
                        // Screen rects come from the same page matrix as the selection, so the
                        // highlights line up with the page.
                        pageRect.updateScreenRect(pageMatrix);
                        pageRect.getScreenRect().sort();
                        selectedRects.add(pageRect);
                    }
                    if (selectedRects.isEmpty() == false) {
                        Collections.sort(selectedRects);
                        new StringBuilder("Got ").append(underlyingTextRects.size()).append(" selected rects, see: ").append(underlyingTextRects.toString());
                    }
                }


                // Requests an overlay redraw so draw() shows the new selection.
                pageLayout.invalidateOverlay();
                consumed = true;
                break;
            case MotionEvent.ACTION_UP:
                if (selectedRects.size() != 0) {
                    final ArrayList<RectF> pageRectUnsorted = toRectFList(selectedRects);
                    // A fresh annotation is needed when none is pending or when the host color or
                    // tool type no longer matches it; otherwise the rects are appended to the
                    // pending one below.
                    if (annotation == null || annotation.getColor() != host.getColor() || annotation.getType() != getAnnotationTool().toAnnotationType()) {
                        discardPendingAnnotation();
                        // discardPendingAnnotation removes the settings listener, so it is added
                        // back here.
                        host.annotationManager.addOnAnnotationCreationModeSettingsChangeListener(this);

                        // Looks for an existing markup of the same type and color on this page
                        // that matches the new rects, so a duplicate is not stacked on it.
                        final TextMarkupAnnotation similarAnnotation = TextMarkupFactory.findMatchingMarkup(document, pageIndex, getAnnotationTool().toAnnotationType(), host.getColor(), pageRectUnsorted);
                        if (similarAnnotation == null) {
                            final TextMarkupAnnotation newAnnotation = createAnnotation();
                            // Set the text marker color.
                            host.prepareAnnotation(newAnnotation);
                            // Color and alpha are written after prepareAnnotation, so these are
                            // the values that stick.
                            newAnnotation.setColor(host.getColor());
                            newAnnotation.setAlpha(host.getAlpha());

                            newAnnotation.setRects(pageRectUnsorted);
                            // The add is asynchronous: the handler keeps the annotation at once,
                            // but undo recording and rendering updates wait until the add
                            // completes on the main thread.
                            document.getAnnotationProvider()
                                    .addAnnotationToPageAsync(newAnnotation)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() {
                                            host.getEditRecorder().record(AnnotationEventFactory.forAddedAnnotation(newAnnotation));
                                            pageLayout.getAnnotationRenderingCoordinator().updateAnnotationRendering(newAnnotation, false);

                                            GlobalState.getAnalyticsTracker()
                                                    .event("create_annotation")
                                                    .addAnnotationData(newAnnotation)
                                                    .send();
                                        }
                                    });
                            annotation = newAnnotation;
                            // Starts the edit session that later groups rect additions for undo.
                            annotationState = AnnotationEditSession.start(newAnnotation, host.getEditRecorder());

                            // The new annotation already holds the selected rects.
                            resetSelection();
                            consumed = true;
                            // Leaving the switch here skips the append below, which would add the
                            // same rects a second time.
                            break;
                        } else {
                            annotation = similarAnnotation;
                            annotationState = AnnotationEditSession.start(annotation, host.getEditRecorder());
                            pageLayout.getAnnotationRenderingCoordinator().updateAnnotationRendering(annotation, true);

                            // The rects still reach the append below through pageRectUnsorted,
                            // which was built before this clear.
                            selectedRects.clear();
                        }
                    }

                    // beginEdit and endEdit bracket the rect addition and native sync, so the edit
                    // session captures the change.
                    annotationState.beginEdit();

                    TextMarkupFactory.addRects(annotation, pageRectUnsorted);

                    annotation.getInternal().synchronizeToNativeObjectIfAttached();
                    annotationState.endEdit();
                }

                // Runs on every up, including when no text was selected, so the overlay is
                // cleared.
                resetSelection();
                consumed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                resetSelection();
                consumed = true;
                break;
        }
        return consumed;
    }

    @Override
    public final void onMatrixChanged(Matrix matrix) {
        for (int i = 0; i < selectedRects.size(); i++) {
            // Recomputes screen rects from the stored page rects, so the highlights stay on the
            // text after zooming or scrolling.
            selectedRects.get(i).updateScreenRect(matrix);
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Draws the drag rectangle and each selected text rect with the shared paint; after a
        // reset the rectangle is empty and the list cleared.
        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, highlightPaint);
        for (final PageRect pageRect : selectedRects) {
            canvas.drawRoundRect(pageRect.getScreenRect(), cornerRadius, cornerRadius, highlightPaint);
        }
    }

    @Override
    public final boolean onCancel() {
        // Returns false after discarding, so the cancel is not reported as consumed.
        discardPendingAnnotation();
        return false;
    }

    @Override
    public final boolean onDeactivate() {
        discardPendingAnnotation();
        host.unregisterHandler(this);
        return false;
    }

    @Override
    public final boolean onHide() {
        discardPendingAnnotation();
        host.unregisterHandler(this);
        return false;
    }

    /**
     * Called on up when no pending or matching markup fits; the handler then sets color, alpha and
     * rects on the result.
     */
    protected abstract TextMarkupAnnotation createAnnotation();

    /**
     * Runs after each finished or canceled gesture, leaving no selection to draw and the overlay
     * inactive.
     */
    private void resetSelection() {
        startRect.setEmpty();
        selectionRect.setEmpty();
        selectedRects.clear();
        pageLayout.setOverlayActive(false);
        android.support.v4.view.p.c(pageLayout);
    }

    private void discardPendingAnnotation() {
        // The listener is removed first, so setting changes stop reaching a discarded annotation.
        host.annotationManager.removeOnAnnotationCreationModeSettingsChangeListener(this);
        if (annotation != null) {
            // Only an attached annotation has rendering to reset; the reference is dropped either
            // way, so the next up creates or matches a markup anew.
            if (annotation.isAttached()) {
                pageLayout.getAnnotationRenderingCoordinator().resetAnnotationRendering(AnnotationRenderingCoordinator.RenderLayer.INTERNAL, Collections.singletonList(annotation), true);
            }
            annotation = null;
        }
    }

    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        // With no pending annotation the change is ignored; otherwise only alpha is copied and the
        // page editor refreshed, since a color change already forces a new annotation on the next
        // up.
        if (annotation != null) {
            annotation.setAlpha(controller.getAlpha());
            pageLayout.getPageEditor().refresh();
        }
    }
}
