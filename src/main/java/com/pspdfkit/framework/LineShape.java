/*
 * A two-point line shape: the first two added points become the start and end, and each later
 * point moves the end, so dragging stretches the line. createAnnotation and updateAnnotation take
 * the points from getScaledPoints, then build or update a LineAnnotation; with fewer than two
 * points they do nothing. The no-argument constructor uses color and fill color 0, width and alpha
 * 1, a solid style, no dash array and no line ends.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;

import java.util.List;

public final class LineShape extends AbstractLineShape {
    public LineShape() {
        super(0, 0, 1.0F, 1.0F, BorderStyle.SOLID, null, new Pair<LineEndType, LineEndType>(LineEndType.NONE, LineEndType.NONE));
    }

    public LineShape(int color, int fillColor, float lineWidth, float alpha, BorderStyle lineStyle, List<Integer> dashArray, Pair<LineEndType, LineEndType> lineEnds) {
        super(color, fillColor, lineWidth, alpha, lineStyle, dashArray, lineEnds);
    }

    @Override
    public void addPoint(PointF point, Matrix matrix, float zoom) {
        List<PointF> points = this.getPoints();
        // Once two points exist, the end point object is overwritten in place through set, so the
        // list never grows past two.
        if(points.size() < 2) {
            super.addPoint(point, matrix, zoom);
        } else {
            points.get(1).set(point);
        }

    }

    public void setEndpoints(float startX, float startY, float endX, float endY) {
        // Replaces both points with new PointF objects instead of mutating the existing ones.
        this.setPoints(new PointF(startX, startY), new PointF(endX, endY));
    }

    private PointF getStartPoint(Matrix matrix, float scale) {
        List<PointF> points = this.getScaledPoints(matrix, scale);
        // Returns null until both points exist. Each getter calls getScaledPoints separately, so
        // the points are mapped once per getter.
        return points.size() < 2?null:points.get(0);
    }

    private PointF getEndPoint(Matrix matrix, float scale) {
        List<PointF> points = this.getScaledPoints(matrix, scale);
        return points.size() < 2?null:points.get(1);
    }

    @Override
    public Annotation createAnnotation(int pageIndex, Matrix matrix, float scale) {
        PointF start = this.getStartPoint(matrix, scale);
        PointF end = this.getEndPoint(matrix, scale);
        LineAnnotation annotation = null;
        if(start != null && end != null) {
            // All style properties are copied. The dash array goes through AnnotationLists.copyOf
            // rather than handing over the shape's own list, and it is left unset when the shape
            // has none.
            annotation = new LineAnnotation(pageIndex, start, end);
            annotation.setColor(this.color);
            annotation.setAlpha(this.alpha);
            annotation.setLineWidth(this.lineWidth);
            annotation.setLineStyle(this.lineStyle);
            annotation.setLineEnds((LineEndType)this.getLineEnds().first, (LineEndType)this.getLineEnds().second);
            if(this.dashArray != null) {
                annotation.setDashArray(AnnotationLists.copyOf(this.dashArray));
            }

            annotation.setFillColor(this.fillColor);
        }

        return annotation;
    }

    @Override
    public boolean updateAnnotation(Annotation annotation, Matrix matrix, float scale) {
        PointF start = this.getStartPoint(matrix, scale);
        PointF end = this.getEndPoint(matrix, scale);
        boolean changed = false;
        if(start != null && end != null) {
            if(annotation instanceof LineAnnotation) {
                LineAnnotation lineAnnotation = (LineAnnotation)annotation;
                Pair points = lineAnnotation.getPoints();
                // Points are written only when either end differs by PointF equality, so an
                // unchanged line reports false. An annotation of another type is left as is and
                // also gives false.
                if(!((PointF)points.first).equals(start) || !((PointF)points.second).equals(end)) {
                    lineAnnotation.setPoints(start, end);
                    changed = true;
                }
            }

            return changed;
        } else {
            return false;
        }
    }
}
