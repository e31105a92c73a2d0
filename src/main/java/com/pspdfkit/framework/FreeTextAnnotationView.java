/*
 * An edit text that shows and edits the contents of a free-text annotation, keeping its text,
 * size, colours and padding in step with that annotation. setAnnotation binds the annotation,
 * registers for its property changes and notifies ready listeners. Typing writes the contents back
 * through onTextChanged and groups bursts of edits into one edit session, which ends 300 ms after
 * the last change. onAnnotationPropertyChange copies contents changed elsewhere into the text, and
 * updatingContents filters out the changes this view made itself. applyChanges writes text, text
 * size and bounding box back, and recycle resets the per-annotation state so the view can be bound
 * again.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.configuration.PdfConfiguration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public final class FreeTextAnnotationView extends AnnotationEditText implements ViewLifecycleListener,
        KeyboardUtils.KeyboardVisibilityListener, AnnotationView<FreeTextAnnotation> {

    /** Associated free-text annotation. */
    private FreeTextAnnotation annotation;

    private final PdfConfiguration configuration;

    private final AnnotationListenerHolder<FreeTextAnnotation> readyListeners = new AnnotationListenerHolder<>(this);

    /**
     * When false, the view stays fully opaque whatever the annotation's alpha; setUseAlpha and
     * refreshAppearance read it.
     */
    private boolean useAlpha = true;

    private String originalContents;

    /**
     * True only while onTextChanged writes contents, so the property-change callback this triggers
     * is not echoed back into the text.
     */
    private boolean updatingContents = false;

    /**
     * Once this is set, the next text change lazily creates editRecorder.
     */
    EditRecordedListener editRecordedListener;
    private AnnotationEditSession editRecorder;
    /**
     * Holds the timer that ends the current edit session. Each text change disposes and restarts
     * it, so the session ends only after a pause in typing.
     */
    Disposable pendingUpdate;

    public FreeTextAnnotationView(Context context, PdfConfiguration configuration) {
        super(context);
        this.configuration = configuration;
    }

    /**
     * The new setting applies at once: enabling restores the bound annotation's alpha, and
     * disabling forces 1.
     */
    public final void setUseAlpha(boolean useAlpha) {
        this.useAlpha = useAlpha;
        if (useAlpha) {
            if (annotation != null) {
                setAlpha(annotation.getAlpha());
            }
        } else {
            setAlpha(1.f);
        }
    }

    @Override
    protected final RectF getBoundingBox() {
        // Returns an empty rect when nothing is bound, so callers never get null.
        return annotation != null ? annotation.getBoundingBox() : new RectF();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Text changes made while no annotation is bound, for example after recycle, are written
        // nowhere.
        if (annotation != null) {
            updatingContents = true;

            /** See {@link #setOnEditRecordedListener(EditRecordedListener)}. */
            if (editRecorder == null && editRecordedListener != null) {
                editRecorder = AnnotationEditSession.create(annotation, editRecordedListener);
                editRecorder.beginRecording();
            }

            /** Schedule release of the recorder after 300ms of no changes. */
            if (pendingUpdate != null) {
                pendingUpdate.dispose();
            }
            // For example, changes at 0, 200 and 400 ms leave a single timer that fires at 700 ms,
            // so all three edits land in one recording.
            pendingUpdate = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object ignored) throws Exception {
                            // The field is cleared first so that the next text change starts a
                            // fresh timer without disposing this finished one.
                            pendingUpdate = null;
                            releaseEditRecorder();
                        }
                    });

            // Writing only on a difference means the setText in setAnnotation, or the posted
            // external update, does not write the same contents back.
            if (!Objects.equals(text.toString(), annotation.getContents())) {
                annotation.setContents(text.toString());
            }
            updatingContents = false;
        }
    }

    /**
     * Ends the current recording, if there is one. The next text change starts a new recording as
     * long as a listener is set. The timer, deactivate and external content changes all call this.
     */
    final void releaseEditRecorder() {
        if (editRecorder != null) {
            editRecorder.endRecording();
            editRecorder = null;
        }
    }

    @Override
    public final void updateTransformation(Matrix newMatrix, float newScale) {
        super.updateTransformation(newMatrix, newScale);
        // Text size and padding are converted from PDF to view units through the matrix, so they
        // must be recomputed whenever the matrix changes.
        refreshAppearance();
    }

    @Override
    public final FreeTextAnnotation getAnnotation() {
        return annotation;
    }

    @Override
    public final void setAnnotation(FreeTextAnnotation newAnnotation) {
        // Rebinding the same annotation does nothing: no listener swap, no text reset and no ready
        // notification. newAnnotation must not be null, because equals is called on it.
        if (!newAnnotation.equals(annotation)) {
            if (annotation != null) {
                // Unregistering from the previous annotation stops its property changes from
                // reaching this view.
                annotation.getInternal().removeOnAnnotationPropertyChangeListener(this);
            }
            annotation = newAnnotation;
            annotation.getInternal().addOnAnnotationPropertyChangeListener(this);

            originalContents = newAnnotation.getContents();
            // annotation is already assigned here, so the onTextChanged that setText triggers
            // finds equal contents and writes nothing back.
            setText(originalContents);

            setLayoutParams(new LayoutParamsHolder.AnnotationLayoutParams(newAnnotation.getBoundingBox(),
                    LayoutParamsHolder.AnnotationLayoutParams.SizingMode.DEFAULT));
            refreshAppearance();
            // Ready listeners fire only after the layout params and appearance are set.
            readyListeners.notifyListeners();
        }
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void refreshAppearance() {
        if (annotation != null) {
            // Text and background colours pass through the configuration's grayscale and invert
            // settings before being shown.
            setTextColor(PathTransformer.adjustColor(
                    annotation.getColor(),
                    configuration.isToGrayscale(),
                    configuration.isInvertColors()));
            if (useAlpha) {
                setAlpha(annotation.getAlpha());
            }
            // The annotation stores text size in PDF units; converting it with the current matrix
            // keeps the text scaled with the page.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, MatrixUtils.pdfToView(annotation.getTextSize(), getPdfToViewMatrix()));

            setBackgroundColor(PathTransformer.adjustColor(
                    annotation.getFillColor(),
                    configuration.isToGrayscale(),
                    configuration.isInvertColors()));
            // Padding is 1.5 times the border width, treating any width below 1 as 1. For example,
            // a border of 0 gives 1.5 PDF units and a border of 2 gives 3, each rounded after
            // conversion to pixels.
            int borderPadding = Math
                    .round(MatrixUtils.pdfToView(Math.max(annotation.getBorderWidth(), 1.f) * 1.5f, getPdfToViewMatrix()));
            setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
        }
    }

    @Override
    public final void refreshLayoutParams() {
        // Existing annotation layout params are reused so that only pageRect changes. This needs a
        // bound annotation, because getBoundingBox is called on it.
        LayoutParamsHolder.AnnotationLayoutParams layoutParams = getLayoutParams() instanceof LayoutParamsHolder.AnnotationLayoutParams ? (LayoutParamsHolder.AnnotationLayoutParams) getLayoutParams() : new LayoutParamsHolder.AnnotationLayoutParams();

        layoutParams.pageRect.set(annotation.getBoundingBox());

        // Set the updated layout params.
        setLayoutParams(layoutParams);
    }

    @Override
    public final boolean applyChanges() {
        boolean dirty = false;
        clearEditFocus();
        if (annotation != null) {
            String newText = getText().toString();
            if (!TextUtils.equals(annotation.getContents(), newText)) {
                annotation.setContents(newText);
                dirty = true;
            }

            LayoutParamsHolder.AnnotationLayoutParams layoutParams =
                    (LayoutParamsHolder.AnnotationLayoutParams) getLayoutParams();
            // Converts the shown size back to PDF units. The exact float comparison means any
            // conversion difference marks the annotation as dirty.
            float textSize = MatrixUtils.viewToPdf(getTextSize(), getPdfToViewMatrix());
            if (textSize != annotation.getTextSize()) {
                annotation.setTextSize(textSize);
                dirty = true;
            }
            // The page rect in the layout params becomes the new bounding box whenever it differs
            // from the annotation's.
            if (!annotation.getBoundingBox().equals(layoutParams.pageRect.getPageRect())) {
                annotation.setBoundingBox(layoutParams.pageRect.getPageRect());
                dirty = true;
            }

            // After applying, this view no longer receives the annotation's property changes.
            annotation.getInternal().removeOnAnnotationPropertyChangeListener(this);
        }
        // Returns true when contents, text size or bounding box was written.
        return dirty;
    }

    @Override
    public final boolean activate() {
        boolean dirty = false;
        if (annotation != null) {
            // Returns true whenever an annotation is bound, and false with no focus request
            // otherwise.
            requestEditFocus();
            dirty = true;
        }
        return dirty;
    }

    @Override
    public final void deactivate() {
        clearEditFocus();
        // Releasing here makes the next edit start a new recording; a timer still pending later
        // finds no recorder and does nothing.
        releaseEditRecorder();
    }

    @Override
    public final void addOnReadyListener(OnReadyListener<FreeTextAnnotation> listener) {
        // If an annotation is already bound, this listener and any others waiting fire at once;
        // otherwise they wait for setAnnotation.
        readyListeners.addListener(listener);
        if (annotation != null) {
            readyListeners.notifyListeners();
        }
    }

    @Override
    public final boolean shouldHandleTouch(boolean doesContainPoint) {
        // Touches are taken only when the point lies inside the view.
        return doesContainPoint;
    }

    @Override
    public final boolean rendersAppearanceStream() {
        return false;
    }

    @Override
    public final int getApproximateMemoryUsage() {
        // Reports zero, so this view adds nothing to any sum of getApproximateMemoryUsage.
        return 0;
    }

    /**
     * Reacts only to contents changes on the bound annotation that did not come from onTextChanged
     * and differ from the shown text. That last check also keeps the resulting setText from
     * looping back.
     */
    @Override
    public final void onAnnotationPropertyChange(Annotation changedAnnotation, int property, Object oldValue, final Object newValue) {
        // Property 3 carries the annotation contents.
        if (!updatingContents && changedAnnotation == annotation && property == 3 && newValue != null &&
                !getText().toString().equals(newValue.toString())) {
            // Contents changed from other code, update our editing text.
            releaseEditRecorder();

            // The recorder is released first, so the outside change does not join the user's
            // session. setText runs later on the UI thread and then moves the cursor to the end.
            post(new Runnable() {
                @Override
                public final void run() {
                    setText(newValue.toString());
                    setSelection(getText().length());
                }
            });
        }
    }

    /**
     * Sets the listener that is notified about edits made in the text view. The edit recorder is created on the
     * first text change after this listener has been set.
     *
     * @param editRecordedListener Interface to notify about changes made to this annotation.
     */
    public final void setOnEditRecordedListener(EditRecordedListener editRecordedListener) {
        this.editRecordedListener = editRecordedListener;
    }

    @Override
    public final void recycle() {
        super.recycle();

        // Remove annotation.
        annotation = null;

        // Release state.
        originalContents = null;
        updatingContents = false;
        editRecordedListener = null;
        editRecorder = null;
        // Disposing the timer keeps a pending release from firing on the recycled view.
        if (pendingUpdate != null) {
            pendingUpdate.dispose();
            pendingUpdate = null;
        }

        // Make sure that all ready listeners are removed. These could cause memory leaks.
        readyListeners.listeners.clear();
    }

}
