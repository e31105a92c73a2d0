package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;

/**
 * A shape drawn while an annotation is being created or edited on a page: its colour, line width
 * and alpha, the paint set-up they give, and the state that the shape renderer and the modes read.
 * Points are kept in page view coordinates at zoom 1; drawing scales them by the zoom.
 */
public abstract class AbstractShape {
    public enum State { CREATED, UPDATED }

    public enum RenderState { NOT_RENDERED, RENDERED, ACTIVE, SKIPPED }

    public int color;
    public float lineWidth;
    public float alpha;
    public State state = State.CREATED;
    public RenderState renderState = RenderState.NOT_RENDERED;

    protected AbstractShape(int color, float lineWidth, float alpha) {
        this.color = color;
        this.lineWidth = lineWidth;
        this.alpha = alpha;
    }

    /** A stroke paint for line previews (line ends are drawn square and filled where closed). */
    public static Paint createArrowPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
        return paint;
    }

    public abstract void addPoint(PointF point, Matrix matrix, float zoom);

    /** Draws the shape on a canvas in view coordinates at the given zoom. */
    public abstract void draw(Canvas canvas, Paint paint, Paint fillPaint, Matrix matrix, float zoom);

    /** Draws the shape on a canvas that is already scaled by the zoom. */
    public abstract void drawScaled(Canvas canvas, Paint paint, Paint fillPaint, Matrix matrix, float zoom);

    /** Takes the annotation's properties into the shape; true when something changed. */
    public abstract boolean updateFromAnnotation(Annotation annotation, Matrix matrix, float zoom, boolean synchronous);

    /** Sets colour, alpha and the line width (PDF width through the page matrix, divided by the zoom). */
    protected void configurePaint(Paint paint, Matrix matrix, float zoom) {
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setAlpha((int) (alpha * 255.0f));
        paint.setStrokeWidth(MatrixUtils.mapLength(lineWidth, matrix) / zoom);
    }

    /** Erases the parts of the shape within the radius of the point; true when something changed. */
    public boolean erase(float x, float y, float radius) {
        return false;
    }
}
