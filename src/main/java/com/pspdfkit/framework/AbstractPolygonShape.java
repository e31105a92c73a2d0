/*
 * Points are kept at zoom 1. getScaledPoints maps them forward to annotation space, and
 * applyAnnotation maps an annotation's points back through the inverted matrix and 1/scale. Every
 * change of points sets state to UPDATED. draw and drawScaled first let updateScale and
 * configurePaint prepare the paint, then onDraw strokes the path. finish and release move
 * renderState so the renderer knows whether to take the shape or skip it.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BaseLineAnnotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A shape made of points joined by straight lines (lines, polylines, polygons), with a fill colour,
 * a border style and dash pattern. Points are in page view coordinates at zoom 1; the annotation's
 * points are these scaled by the zoom and mapped through the page matrix.
 */
public abstract class AbstractPolygonShape extends AbstractShape {
    /**
     * Points are stored as copies, so later changes to a caller's PointF do not move the shape.
     * getPoints, however, returns this live list.
     */
    protected final List<PointF> points = new ArrayList<>();
    public int fillColor;
    public BorderStyle lineStyle;
    public List<Integer> dashArray;
    /**
     * When set, the path joins its last point back to the first. release clears it.
     */
    protected boolean closed;
    public boolean moved;
    /**
     * One path is reused and reset on each draw.
     */
    private final Path drawPath = new Path();

    protected AbstractPolygonShape(int color, int fillColor, float lineWidth, float alpha, BorderStyle lineStyle, List<Integer> dashArray) {
        super(color, lineWidth, alpha);
        this.fillColor = fillColor;
        this.lineStyle = lineStyle;
        this.dashArray = dashArray;
    }

    public abstract Annotation createAnnotation(int pageIndex, Matrix matrix, float scale);

    public abstract boolean updateAnnotation(Annotation annotation, Matrix matrix, float scale);

    @Override
    public void addPoint(PointF point, Matrix matrix, float zoom) {
        points.add(new PointF(point.x, point.y));
        state = State.UPDATED;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(PointF... newPoints) {
        setPoints(Arrays.asList(newPoints));
    }

    public void setPoints(List<PointF> newPoints) {
        points.clear();
        for (PointF point : newPoints) {
            points.add(new PointF(point.x, point.y));
        }
        state = State.UPDATED;
    }

    public void close() {
        closed = true;
    }

    /** The shape is no longer being drawn: the shape renderer may take it into its bitmap. */
    public void finish() {
        // Only an ACTIVE shape becomes NOT_RENDERED; any other state is left as it is.
        if (renderState == RenderState.ACTIVE) {
            renderState = RenderState.NOT_RENDERED;
        }
    }

    /** Drops the shape's points; the next touch starts a new shape. */
    public void release() {
        points.clear();
        closed = false;
        moved = false;
        renderState = RenderState.SKIPPED;
    }

    /** The points scaled by the zoom and mapped through the matrix. */
    public List<PointF> getScaledPoints(Matrix matrix, float scale) {
        // Points are scaled first and then mapped. Example: (10,20) at scale 2 becomes (20,40)
        // before the matrix applies.
        List<PointF> result = new ArrayList<>(points.size());
        for (PointF point : points) {
            result.add(new PointF(point.x * scale, point.y * scale));
        }
        MatrixUtils.transformPoints(result, matrix);
        return result;
    }

    public List<PointF> getTransformedPoints(Matrix matrix, float scale) {
        return getScaledPoints(matrix, scale);
    }

    @Override
    public boolean updateFromAnnotation(Annotation annotation, Matrix matrix, float zoom, boolean synchronous) {
        return applyAnnotation(annotation, matrix, zoom, synchronous);
    }

    /** Takes colour, alpha, widths, border and points of a line, polyline or polygon annotation. */
    public boolean applyAnnotation(Annotation annotation, Matrix matrix, float scale, boolean synchronous) {
        List<PointF> annotationPoints;
        if (annotation instanceof LineAnnotation) {
            LineAnnotation line = (LineAnnotation) annotation;
            // A line contributes exactly its two end points.
            annotationPoints = Arrays.asList(line.getPoints().first, line.getPoints().second);
        } else if (annotation instanceof PolylineAnnotation) {
            annotationPoints = ((PolylineAnnotation) annotation).getPoints();
        } else if (annotation instanceof PolygonAnnotation) {
            annotationPoints = ((PolygonAnnotation) annotation).getPoints();
        } else {
            return false;
        }
        // The cast assumes each of the three accepted types is a BaseLineAnnotation.
        BaseLineAnnotation lineAnnotation = (BaseLineAnnotation) annotation;
        float width = lineAnnotation.getLineWidth();
        int fill = lineAnnotation.getFillColor();
        BorderStyle style = lineAnnotation.getLineStyle();
        List<Integer> dashes = lineAnnotation.getDashArray();
        // The change flag is computed before the fields are overwritten. Dash arrays compare by
        // content, and two null arrays count as equal.
        boolean changed = color != annotation.getColor() || alpha != annotation.getAlpha() || lineWidth != width
                || fillColor != fill || lineStyle != style || (dashArray != null ? !dashArray.equals(dashes) : dashes != null);
        color = annotation.getColor();
        alpha = annotation.getAlpha();
        lineWidth = width;
        fillColor = fill;
        lineStyle = style;
        dashArray = dashes;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // This undoes getScaledPoints: first the inverse matrix, then 1/scale. Example: at scale
        // 2, a point that the inverse maps to (20,40) ends at (10,20).
        inverse.postScale(1 / scale, 1 / scale);
        List<PointF> viewPoints = new ArrayList<>(annotationPoints.size());
        for (PointF point : annotationPoints) {
            PointF viewPoint = new PointF();
            MatrixUtils.transformPoint(point, viewPoint, inverse);
            viewPoints.add(viewPoint);
        }
        // PointF compares by coordinates, so state is set to UPDATED only when a point really
        // moved.
        if (!points.equals(viewPoints)) {
            setPoints(viewPoints);
            changed = true;
        }
        return changed;
    }

    /** Called before drawing with the page matrix and zoom; the line shapes scale their line ends here. */
    protected void updateScale(Matrix matrix, float zoom) {
    }

    @Override
    protected void configurePaint(Paint paint, Matrix matrix, float zoom) {
        super.configurePaint(paint, matrix, zoom);
        paint.setStyle(Paint.Style.STROKE);
        if (lineStyle == BorderStyle.DASHED && dashArray != null && !dashArray.isEmpty()) {
            // Dash lengths are in units of the line width.
            float unit = Math.max(1.0f, paint.getStrokeWidth());
            // An odd pattern is repeated once, because DashPathEffect needs pairs. Example:
            // [3,1,2] at width 4 becomes [12,4,8,12,4,8].
            float[] intervals = new float[dashArray.size() % 2 == 0 ? dashArray.size() : dashArray.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashArray.get(i % dashArray.size()) * unit;
            }
            paint.setPathEffect(new DashPathEffect(intervals, 0));
        } else {
            // The paint may be shared with other shapes, so an old dash effect must be cleared
            // here.
            paint.setPathEffect(null);
        }
    }

    private Paint configureFillPaint(Paint fillPaint) {
        if (fillPaint == null) {
            return null;
        }
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        // setColor also sets alpha, so setAlpha must come after it. A fill colour of 0 stays fully
        // transparent; otherwise alpha 0.5 gives 127 and replaces the colour's own alpha.
        fillPaint.setAlpha(fillColor == 0 ? 0 : (int) (alpha * 255.0f));
        return fillPaint;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Paint fillPaint, Matrix matrix, float zoom) {
        updateScale(matrix, zoom);
        // The paint is set up at zoom 1 while the points are scaled by zoom; drawScaled does the
        // reverse.
        configurePaint(paint, matrix, 1.0f);
        drawShape(canvas, paint, configureFillPaint(fillPaint), zoom);
    }

    @Override
    public void drawScaled(Canvas canvas, Paint paint, Paint fillPaint, Matrix matrix, float zoom) {
        updateScale(matrix, zoom);
        configurePaint(paint, matrix, zoom);
        drawShape(canvas, paint, configureFillPaint(fillPaint), 1.0f);
    }

    protected void drawShape(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        onDraw(canvas, paint, fillPaint, scale);
    }

    /** Draws the points joined by straight lines, scaled by {@code scale}. */
    protected void onDraw(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        // With fewer than two points nothing is drawn.
        if (points.size() < 2) {
            return;
        }
        drawPath.reset();
        drawPath.moveTo(points.get(0).x * scale, points.get(0).y * scale);
        for (int i = 1; i < points.size(); i++) {
            drawPath.lineTo(points.get(i).x * scale, points.get(i).y * scale);
        }
        if (closed) {
            drawPath.close();
        }
        canvas.drawPath(drawPath, paint);
    }
}
