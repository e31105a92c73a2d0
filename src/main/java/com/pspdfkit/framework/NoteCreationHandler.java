/*
 * Creates a note annotation where the user taps a page. attach() stores the page layout, event
 * bus, document and page index and registers with the host. onTouchEvent() remembers the raw down
 * position; on an up that stays within touch slop, it builds a rect around the tap in page
 * coordinates and adds a note there asynchronously. When the add completes on the main thread, the
 * note is recorded for undo, selected, put into editing mode and announced to the editor through
 * the event bus. attach() must run before any touch, because onTouchEvent reads the fields it
 * sets.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.events.Commands;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NoteCreationHandler implements AnnotationToolModeHandler {
    @NonNull
    final AnnotationModeHost host;
    PageLayout pageLayout;
    PdfDocument document;
    EventBus eventBus;
    private int pageIndex;
    @NonNull
    private Context context;
    /**
     * Raw screen position of the last ACTION_DOWN. It is null until a down arrives and again after
     * a tap creates a note, so an up with no preceding down does nothing.
     */
    private Point lastDownPoint;

    public NoteCreationHandler(@NonNull AnnotationModeHost host) {
        this.host = host;
        context = this.host.getContext();
    }

    @Override
    public final void attach(@NonNull PageModeContainerView parentView, @NonNull EventBus eventBus) {
        this.pageLayout = parentView.getParentView();
        this.eventBus = eventBus;
        PageLayout.State state = this.pageLayout.getState();
        document = state.document;
        pageIndex = state.pageIndex;

        host.registerHandler(this);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        boolean consumed = false;
        // Raw screen coordinates are compared, so the slop test ignores page zoom. An up beyond
        // slop creates nothing, leaves lastDownPoint set and is not consumed.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && lastDownPoint != null
                && ViewUtils.exceedsTouchSlop(context, lastDownPoint.x, lastDownPoint.y, (int) motionEvent.getRawX(), (int) motionEvent.getRawY()) == false) {

            // Starts as a zero-size rect at the tap in view coordinates, is mapped into page
            // coordinates, then inset by -16 so it grows 16 units on each side; a tap that maps to
            // (100,200) yields (84,184)-(116,216).
            final RectF annotationRect = new RectF(motionEvent.getX(), motionEvent.getY(), motionEvent.getX(), motionEvent.getY());
            MatrixUtils.toPageRectInPlace(annotationRect, pageLayout.getPageToViewMatrix(null));
            annotationRect.inset(-16, -16);
            final String noteAnnotationIcon = host.getFragment().getAnnotationPreferences().getNoteAnnotationIcon(AnnotationTool.NOTE);
            final NoteAnnotation annotation = new NoteAnnotation(pageIndex, annotationRect, "", noteAnnotationIcon);

            host.prepareAnnotation(annotation);

            // The color is set after prepareAnnotation, so the note preference color is the last
            // value written.
            annotation.setColor(host.getFragment().getAnnotationPreferences().getColor(AnnotationTool.NOTE));

            Completable completable = document.getInternal().getInternalAnnotationProvider().addAnnotationToPageAsync(annotation);
            GlobalState.getSettings();
            // The add runs on the computation scheduler and the callbacks on the main thread,
            // because onComplete works with views and the fragment.
            completable = completable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());

            completable.subscribe(new LoggingCompletableObserver() {

                @Override
                public void onComplete() {
                    // Undo recording, selection, editing mode and the editor command all wait
                    // until the add has succeeded.
                    host.getEditRecorder().record(AnnotationEventFactory.forAddedAnnotation(annotation));
                    pageLayout.getPageEditor().selectAnnotations(false, new Annotation[]{annotation});
                    host.getFragment().enterAnnotationEditingMode(annotation);
                    eventBus.post(new Commands.ShowAnnotationEditor(annotation, true));

                    GlobalState.getAnalyticsTracker()
                            .event("create_annotation")
                            .addAnnotationData(annotation)
                            .send();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // On failure the error is only logged; the up event still counts as consumed.
                    Logger2.log(2, "NoteCreationHandler", e, "Failed to create note annotation.");
                }
            });
            // Clearing the down point means a further up without a new down cannot create a second
            // note.
            lastDownPoint = null;
            consumed = true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only downs and qualifying ups are consumed; moves and other actions return false.
            lastDownPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            consumed = true;
        }

        return consumed;
    }

    @Override
    public final void onMatrixChanged(Matrix matrix) {

    }

    @Override
    public final void draw(@NonNull Canvas canvas) {

    }

    @Override
    public final boolean onCancel() {
        return false;
    }

    @Override
    public final boolean onDeactivate() {
        host.unregisterHandler(this);
        return false;
    }

    @Override
    public final boolean onHide() {
        host.unregisterHandler(this);
        return false;
    }

    @NonNull
    @Override
    public final AnnotationModeType getAnnotationType() {
        return AnnotationModeType.NOTE_ANNOTATIONS;
    }

    @NonNull
    @Override
    public final AnnotationTool getAnnotationTool() {
        return AnnotationTool.NOTE;
    }
}
