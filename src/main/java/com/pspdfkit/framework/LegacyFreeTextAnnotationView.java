/*
 * Wraps a FreeTextAnnotationView child, forwards the AnnotationView calls to it, and changes
 * behaviour on the child's inEditMode flag. Outside edit mode, setTransform only records the
 * matrix and scale into pendingMatrix and pendingScale. In that mode the child is scaled about its
 * top-left corner by the matrix's scale and is measured to the annotation's bounding box, and
 * applyPendingTransform later hands the recorded transform to the child. In edit mode, transforms
 * go straight to the child, its scale is held at 1, and it is measured with this view's own specs.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.configuration.PdfConfiguration;

/**
 * Wraps a {@link FreeTextAnnotationView} and scales it with the page transform while it is not being edited.
 */
@SuppressLint("ViewConstructor")
public final class LegacyFreeTextAnnotationView extends ViewGroup implements AnnotationView<FreeTextAnnotation>, Poolable {

    /**
     * The transform that's going to get applied when this view is edited.
     */
    private final Matrix pendingMatrix = new Matrix();

    /**
     * The scale factor passed along with the pending transform.
     */
    private float pendingScale;

    /**
     * The normal free text view which gets used to handle drawing of the content view of the annotation.
     */
    public FreeTextAnnotationView freeTextView;

    /**
     * Constructor for a new legacy free text annotation view.
     *
     * @param context A context instance to construct the view.
     * @param config  Configuration object to be used for configuring behaviour.
     */
    public LegacyFreeTextAnnotationView(Context context, PdfConfiguration config) {
        super(context);

        freeTextView = new FreeTextAnnotationView(context, config);
        // The child starts with pendingMatrix, which is still the identity, and an alpha scale of
        // 1.
        freeTextView.setTransform(pendingMatrix, 1);
        // Alpha comes from updateAlpha on this wrapper instead, which covers the child.
        freeTextView.setUseAlpha(false);
        addView(freeTextView);
    }

    @Override
    public final FreeTextAnnotation getAnnotation() {
        return freeTextView.getAnnotation();
    }

    @Override
    public final void setAnnotation(FreeTextAnnotation annotation) {
        freeTextView.setAnnotation(annotation);
        // The wrapper adopts the child's layout params, so its parent positions the wrapper where
        // the child would sit.
        setLayoutParams(freeTextView.getLayoutParams());

        updateScale();
        updateAlpha();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void refreshAnnotation() {
        freeTextView.refreshAnnotation();

        updateScale();
        updateAlpha();
    }

    @Override
    public final void reset() {
        freeTextView.reset();
    }

    @Override
    public final void updateLayoutParams() {
        freeTextView.updateLayoutParams();
        setLayoutParams(freeTextView.getLayoutParams());
    }

    @Override
    public final boolean hasChanges() {
        return freeTextView.hasChanges();
    }

    /**
     * While in edit mode, changes are always reported. Otherwise the content view's pending transform is applied.
     */
    @Override
    public final boolean applyPendingTransform() {
        // In edit mode, changes are reported without applying anything.
        boolean hasChanges = freeTextView.inEditMode;

        if (!freeTextView.inEditMode) {
            hasChanges = freeTextView.applyPendingTransform();
            if (hasChanges) {
                // Once the child has applied its own pending transform, it receives the recorded
                // matrix and scale, and the wrapper rescales and lays out again.
                freeTextView.setTransform(pendingMatrix, pendingScale);
                updateScale();
                requestLayout();
                invalidate();
            }
        }
        return hasChanges;
    }

    /**
     * While in edit mode, resets the content view's transform to the identity transform.
     */
    @Override
    public final void resetTransform() {
        if (freeTextView.inEditMode) {
            freeTextView.resetTransform();
            // An identity matrix with a scale of 1 leaves the editing child untransformed.
            freeTextView.setTransform(new Matrix(), 1f);
            updateScale();
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void setChangeListener(final OnReadyListener<FreeTextAnnotation> listener) {
        // The listener is wrapped so callers receive this wrapper rather than the inner view.
        freeTextView.setChangeListener(new OnReadyListener<FreeTextAnnotation>() {
            @Override
            public final void onReady(AnnotationView<FreeTextAnnotation> view) {
                listener.onReady(LegacyFreeTextAnnotationView.this);
            }
        });
    }

    @Override
    public final void setTransform(final Matrix matrix, float alphaScale) {
        // This annotation doesn't apply transforms to itself if in edit mode. Instead it applies them to the content view.
        if (!freeTextView.inEditMode) {
            pendingMatrix.set(matrix);
            pendingScale = alphaScale;
        } else {
            freeTextView.setTransform(matrix, alphaScale);
        }

        // This runs after pendingMatrix is stored above, so the child is scaled for the new matrix.
        updateScale();
    }

    /**
     * Applies scale from annotation view or it's child.
     */
    private void updateScale() {
        if (!freeTextView.inEditMode) {
            // Pivot 0,0 keeps the scaled child anchored at the top-left corner, where onLayout
            // places it.
            float scale = MatrixUtils.scaleValue(1f, pendingMatrix);
            freeTextView.setPivotX(0f);
            freeTextView.setPivotY(0f);
            freeTextView.setScaleX(scale);
            freeTextView.setScaleY(scale);
        } else {
            freeTextView.setScaleX(1f);
            freeTextView.setScaleY(1f);
        }
    }

    /**
     * Applies the annotation's alpha to this view.
     */
    private void updateAlpha() {
        if (getAnnotation() != null) {
            // This ensures that the alpha gets applied to the content view.
            setAlpha(getAnnotation().getAlpha());
        }
    }

    @Override
    public final boolean filterVisibility(boolean shouldBeVisible) {
        // Visibility requests pass through unchanged.
        return shouldBeVisible;
    }

    @Override
    public final boolean isInteractive() {
        // The wrapper takes touches only while the child is not being edited.
        return !freeTextView.inEditMode;
    }

    @Override
    public final int getApproximateMemoryUsage() {
        return 0;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's own size comes from the default View measurement of the given specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (freeTextView.inEditMode) {
            freeTextView.measure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // If not in edit mode only the content view of the annotation will be displayed, so the free text view must be measured.
            measureContent();
        }
    }

    /**
     * Measures the content view to the size of the annotation's bounding box.
     */
    private void measureContent() {
        FreeTextAnnotation annotation = getAnnotation();

        if (annotation != null) {
            // Casting truncates the value, so a width of 120.7 becomes 120.
            int adjustedWidth = (int) annotation.getBoundingBox().width();
            // Bounding box heights are negative, so the sign is flipped.
            int adjustedHeight = (int) -annotation.getBoundingBox().height();

            int childMeasureSpecWidth = MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY);
            int childMeasureSpecHeight = MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY);

            freeTextView.measure(childMeasureSpecWidth, childMeasureSpecHeight);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!freeTextView.inEditMode) {
            // The child is measured again here so its size matches the current bounding box, even
            // if no measure pass has run since that box last changed.
            measureContent();
        }

        // The child always sits at this view's origin, matching the top-left pivot used for
        // scaling.
        freeTextView.layout(0, 0, freeTextView.getMeasuredWidth(), freeTextView.getMeasuredHeight());
    }
}
