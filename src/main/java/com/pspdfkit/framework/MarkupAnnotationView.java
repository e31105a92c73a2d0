/*
 * Draws markup annotations through DefaultAnnotationView and adds blending for highlights only.
 * setAnnotation prepares highlightPaint and the background from the configuration's invert and
 * grayscale flags. draw then sends the parent's drawing through an offscreen layer that is
 * composited with that paint, so the highlight color mixes with the page underneath instead of
 * covering it. setTransform forces a redraw so the new transform becomes visible.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;

@SuppressLint("ViewConstructor")
public final class MarkupAnnotationView extends DefaultAnnotationView {

    /** Holds the visible rectangle of the view while drawing. */
    private Rect visibleRect = new Rect();

    /** Paint used for drawing highlights. */
    private final Paint highlightPaint = new Paint();

    /**
     * Delegates to the private constructor; the byte argument is ignored there.
     */
    public MarkupAnnotationView(Context context, PdfConfiguration configuration) {
        this(context, configuration, (byte) 0);
    }

    private MarkupAnnotationView(Context context, PdfConfiguration configuration, byte unused) {
        super(context, configuration);

        // Clearing the will-not-draw flag keeps the framework from skipping this view's drawing,
        // which the highlight layer in draw depends on.
        setRefreshBoundingBoxAfterRendering(true);
        setWillNotDraw(false);
    }

    /**
     * Set the annotation for this view to a specified annotation. Highlight annotations also get a blending paint and a background matching
     * the configured color mode. If the view is currently already set for annotation provided in this method, it will be ignored.
     *
     * @param annotation A markup annotation instance.
     */
    @Override
    public final void setAnnotation(Annotation annotation) {
            // Setting the same annotation again is skipped, so the paint and background are not
            // rebuilt; a non-null annotation is expected, since its type is read without a check.
            if (getAnnotation() == null || !getAnnotation().equals(annotation)) {
                    super.setAnnotation(annotation);

                    if (annotation.getType() == AnnotationType.HIGHLIGHT) {
                            // Resetting drops a color filter left over from an earlier highlight,
                            // so the grayscale filter is present only when the current
                            // configuration asks for it.
                            highlightPaint.reset();
                            // Inverted colors use additive blending, otherwise the highlight is multiplied.
                            highlightPaint.setXfermode(new PorterDuffXfermode(configuration.isInvertColors() ? PorterDuff.Mode.ADD : PorterDuff.Mode.MULTIPLY));
                            // The background is drawn inside the blended layer, so each color is
                            // chosen to leave the page unchanged under its mode: white times any
                            // color gives that color, and black plus any color gives that color.
                            setBackgroundColor(configuration.isInvertColors() ? Color.BLACK : Color.WHITE);
                            if (configuration.isToGrayscale()) {
                                    highlightPaint.setColorFilter(new ColorMatrixColorFilter(PathTransformer.getGrayscaleMatrix()));
                            }
                    } else {
                            // Non-highlight markups get no background and draw over the page
                            // normally.
                            setBackground(null);
                    }
            }
    }

    /**
     * Highlight annotations are drawn into a separate layer so the blend mode of the highlight paint gets applied.
     */
    @Override
    public final void draw(Canvas canvas) {
        // Returns false when the view is fully clipped, in which case nothing is drawn; the layer
        // is bounded to the visible part only.
        if (getLocalVisibleRect(visibleRect)) {
            // The actual drawing is done in a call to super.
            int save = canvas.save();
            Annotation annotation = getAnnotation();
            if (annotation != null && annotation.getType() == AnnotationType.HIGHLIGHT) {
                canvas.saveLayer(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom, highlightPaint, Canvas.ALL_SAVE_FLAG);
            }
            super.draw(canvas);
            // Restoring to the saved count also pops the layer, which composites it with
            // highlightPaint; the same call works whether or not a layer was pushed.
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void setTransform(Matrix matrix, float alphaScale) {
            super.setTransform(matrix, alphaScale);

            // Redraw with the new transform.
            invalidate();
    }
}
