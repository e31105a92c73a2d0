/*
 * Draws a small preview of a line annotation's look, meaning its color, width, border style, dash
 * pattern and line ends, as a horizontal line across the middle of the drawable. The line is drawn
 * by a LineShape that the constructor configures once. onBoundsChange places the line's endpoints
 * and builds the rounded selection path. onStateChange tracks the selected state. While the
 * drawable is selected, draw first fills that path with the annotation color and then draws the
 * line in a contrasting color on top of it.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;

import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;

import java.util.List;

/**
 * A {@link android.graphics.drawable.Drawable} that draws a line preview of a border style or
 * line ends, with a rounded selection background when selected.
 */
public final class AnnotationBorderDrawable extends Drawable {

    /**
     * Passed to LineShape.draw so that the line is drawn in the drawable's own pixel coordinates
     * with no extra transform.
     */
    private static final Matrix identityMatrix = new Matrix();

    private final LineShape lineRenderer;
    private final int color;
    private final float borderWidth;
    private final BorderStyle borderStyle;
    private final List<Integer> dashArray;
    private final LineEndType startLineEnd;
    private final LineEndType endLineEnd;
    private final Context context;
    private final Path borderPath;
    /**
     * Horizontal gap, 8dp converted to pixels, between each bounds edge and the corresponding line
     * endpoint.
     */
    private final int cornerInset;
    /**
     * Inset, 2dp converted to pixels, of the rounded selection rectangle from every edge of the
     * bounds.
     */
    private final int strokeInset;
    private final Paint fillPaint;
    /**
     * Updated only by onStateChange; decides whether draw paints the selection fill and which line
     * color it uses.
     */
    private boolean selected;
    private Paint arrowPaint;

    public AnnotationBorderDrawable(Context context, int color, float borderWidth,
                                    LineEndType startLineEnd, LineEndType endLineEnd) {
        this(context, color, borderWidth, BorderStyle.SOLID, null, startLineEnd, endLineEnd);
    }

    public AnnotationBorderDrawable(Context context, int color, float borderWidth, BorderStyle
            borderStyle, List<Integer> dashArray) {
        // Delegates with NONE at both line ends, so this form previews only the border style and
        // dash pattern.
        this(context, color, borderWidth, borderStyle, dashArray, LineEndType.NONE,
                LineEndType.NONE);
        // Precondition: DASHED needs a dash array of at least two entries, such as [3, 3]. Solid
        // and other styles accept null. The check runs after the shared constructor has finished.
        if (borderStyle == BorderStyle.DASHED && (dashArray == null || dashArray.size() < 2)) {
            throw new IllegalArgumentException(
                    "You need to specify dash array when at least 2 elements when using DASHED " +
                            "border style.");
        }
    }

    private AnnotationBorderDrawable(Context context, int color, float borderWidth,
                                     BorderStyle borderStyle, List<Integer> dashArray,
                                     LineEndType startLineEnd, LineEndType endLineEnd) {

        this.context = context;
        this.color = color;
        this.borderWidth = borderWidth;
        this.borderStyle = borderStyle;
        this.dashArray = dashArray;
        this.startLineEnd = startLineEnd;
        this.endLineEnd = endLineEnd;

        this.arrowPaint = LineShape.createArrowPaint();
        lineRenderer = new LineShape();
        lineRenderer.color = color;
        lineRenderer.lineWidth = borderWidth;
        lineRenderer.lineStyle = this.borderStyle;
        lineRenderer.dashArray = dashArray;
        // Both ends are handed over as one pair, in start-then-end order.
        lineRenderer.setLineEnds(new Pair<>(startLineEnd, endLineEnd));

        borderPath = new Path();
        cornerInset = ViewUtils.dpToPx(context, 8);
        strokeInset = ViewUtils.dpToPx(context, 2);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        if (selected) {
            // Without this swap, the line would be drawn in the same color as the fill beneath it
            // and would disappear.
            int contrastingColor = ColorUtils.getContrastingForeground(context, color);
            // Line uses a color that contrasts with the selection fill.
            lineRenderer.color = contrastingColor;

            // Draw selection rectangle.
            canvas.drawPath(borderPath, fillPaint);
        } else {
            // Restores the real color after the drawable is deselected, because the renderer keeps
            // whichever color the last draw call set.
            lineRenderer.color = color;
        }

        //draw border shape
        lineRenderer.draw(canvas, arrowPaint, null, identityMatrix, 1f);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework deliver state changes, including state_selected, to
        // onStateChange.
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // The state array lists only the states that are active, so selection is on exactly when
        // state_selected appears in it.
        boolean newSelectedState = false;
        for (int s : state) {
            if (s == android.R.attr.state_selected) {
                newSelectedState = true;
                break;
            }
        }

        // The return value tells the framework whether a redraw is needed, so it is true only when
        // the selection actually flips.
        final boolean changed = newSelectedState != selected;
        selected = newSelectedState;

        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Empty bounds are skipped, and the previous endpoints and path stay unchanged.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // Example at density 2 with bounds of 100x40 px: cornerInset is 16, so the line runs from
        // (16,20) to (84,20). The selection rectangle is (4,4)-(96,36) with 4px corners.
        int y = bounds.height() / 2;

        //set endpoints of border shape bounds
        lineRenderer.setEndpoints(cornerInset, y, bounds.width() - cornerInset, y);

        //rebuild selection rectangle for fill paint
        borderPath.reset();
        // The rectangle uses the bounds' width and height starting at 0, not bounds.left and
        // bounds.top, because the code draws relative to the origin.
        borderPath.addRoundRect(
                new RectF(strokeInset, strokeInset, bounds.width() - strokeInset, bounds.height() -
                        strokeInset), 4f, 4f, Path.Direction.CW);
        borderPath.setFillType(Path.FillType.EVEN_ODD);
        // Requests a redraw so the new geometry is shown.
        invalidateSelf();
    }

    @Override
    public Drawable mutate() {
        // Builds a fresh instance with its own LineShape, paint and path, so changes to the copy
        // do not reach the original. The selected flag and the geometry are rebuilt by later state
        // and bounds calls.
        return new AnnotationBorderDrawable(context, color, borderWidth, borderStyle, dashArray,
                startLineEnd, endLineEnd);
    }
}
