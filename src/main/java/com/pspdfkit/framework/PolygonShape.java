/*
 * Draws a polyline or polygon, with an optional fill, from the points inherited from
 * AbstractPolygonShape. fillPath is rebuilt after each addPoint and setPoints and serves as both
 * fill and outline. drawShape scales it when scale is not 1 and draws the fill before the outline.
 * createAnnotation and updateAnnotation carry the scaled points and style into a PolygonAnnotation
 * and do nothing with fewer than two points.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.PolygonAnnotation;

import java.util.List;

public final class PolygonShape extends AbstractPolygonShape {
    /**
     * Polygon path in shape coordinates; scaledPath holds its scaled copy, and matrix holds the
     * scale transform, both reused on each draw.
     */
    private final Path fillPath;
    private final Path scaledPath;
    private final Matrix matrix;
    /**
     * Filled by getClipBounds to size the offscreen layer.
     */
    private final Rect clipBounds;

    public PolygonShape() {
        this(0, 0, 1.0F, 1.0F, BorderStyle.SOLID, null);
    }

    public PolygonShape(int color, int fillColor, float lineWidth, float alpha, BorderStyle lineStyle, List<Integer> dashArray) {
        super(color, fillColor, lineWidth, alpha, lineStyle, dashArray);
        this.fillPath = new Path();
        this.scaledPath = new Path();
        this.matrix = new Matrix();
        this.clipBounds = new Rect();
    }

    @Override
    public void addPoint(PointF point, Matrix matrix, float zoom) {
        super.addPoint(point, matrix, zoom);
        this.rebuildPath();
    }

    @Override
    public void setPoints(List<PointF> points) {
        super.setPoints(points);
        this.rebuildPath();
    }

    @Override
    public void close() {
        // Closes fillPath directly instead of rebuilding it; rebuildPath closes it again only when
        // closed is set.
        super.close();
        this.fillPath.close();
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        if(this.points.size() >= 2) {
            int saveCount = canvas.save();
            // With alpha below 1, drawing goes into an offscreen layer covering the clip bounds,
            // or the whole canvas when no clip bounds are reported, and restoreToCount composites
            // the layer at the end.
            if(this.alpha < 1.0F) {
                if(canvas.getClipBounds(this.clipBounds)) {
                    canvas.saveLayer(this.clipBounds.left, this.clipBounds.top, this.clipBounds.right, this.clipBounds.bottom, null, 31);
                } else {
                    canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null, 31);
                }
            }

            // The fill needs at least three points; with two points only the outline is drawn.
            if(fillPaint != null && this.points.size() > 2) {
                if(scale != 1.0F) {
                    this.matrix.setScale(scale, scale);
                    PathTransformer.transformPath(this.fillPath, this.scaledPath, this.matrix);
                    canvas.drawPath(this.scaledPath, fillPaint);
                } else {
                    canvas.drawPath(this.fillPath, fillPaint);
                }
            }

            // The outline uses the same path as the fill, so an open polygon gets an open outline
            // while its fill is closed implicitly by drawPath.
            if(scale != 1.0F) {
                this.matrix.setScale(scale, scale);
                PathTransformer.transformPath(this.fillPath, this.scaledPath, this.matrix);
                this.drawPathMasked(canvas, this.scaledPath, paint, fillPaint);
            } else {
                this.drawPathMasked(canvas, this.fillPath, paint, fillPaint);
            }

            canvas.restoreToCount(saveCount);
        }
    }

    // With a translucent fill, the area under the outline is cleared before the outline is drawn.
    private void drawPathMasked(Canvas canvas, Path path, Paint paint, Paint fillPaint) {
        // CLEAR wipes the layer pixels under the stroke so the fill does not show through the
        // translucent outline; the Xfermode is reset before the real stroke because the paint is
        // shared.
        if(fillPaint != null && this.points.size() > 2 && this.alpha < 1.0F) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, paint);
            paint.setXfermode(null);
        }

        canvas.drawPath(path, paint);
    }

    private void rebuildPath() {
        this.fillPath.reset();
        // Needs at least one point, since it starts at points.get(0); the loop then draws to point
        // 0 again, giving a zero-length first segment.
        this.fillPath.moveTo(this.points.get(0).x, this.points.get(0).y);

        for(int i = 0; i < this.points.size(); ++i) {
            this.fillPath.lineTo(this.points.get(i).x, this.points.get(i).y);
        }

        if(this.closed) {
            this.fillPath.close();
        }

        // EVEN_ODD leaves areas enclosed an even number of times unfilled, such as the central
        // pentagon of a five-pointed star drawn with crossing edges.
        this.fillPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public Annotation createAnnotation(int pageIndex, Matrix matrix, float scale) {
        List<PointF> points = this.getScaledPoints(matrix, scale);
        PolygonAnnotation annotation = null;
        // Fewer than two mapped points yield null instead of an annotation.
        if(points.size() < 2) {
            return null;
        } else {
            annotation = new PolygonAnnotation(pageIndex, points);
            annotation.setColor(this.color);
            annotation.setAlpha(this.alpha);
            annotation.setLineWidth(this.lineWidth);
            annotation.setLineStyle(this.lineStyle);
            if(this.dashArray != null) {
                annotation.setDashArray(AnnotationLists.copyOf(this.dashArray));
            }

            annotation.setFillColor(this.fillColor);
            return annotation;
        }
    }

    @Override
    public boolean updateAnnotation(Annotation annotation, Matrix matrix, float scale) {
        List<PointF> points = this.getScaledPoints(matrix, scale);
        boolean changed = false;
        if(points.size() < 2) {
            return false;
        } else {
            if(annotation instanceof PolygonAnnotation) {
                PolygonAnnotation polygonAnnotation = (PolygonAnnotation)annotation;
                // The points are replaced only when the list differs by equality; an annotation of
                // another type is not touched and gives false.
                if(!polygonAnnotation.getPoints().equals(points)) {
                    polygonAnnotation.setPoints(points);
                    changed = true;
                }
            }

            return changed;
        }
    }
}
