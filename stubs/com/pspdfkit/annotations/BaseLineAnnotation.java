// Stand-in for the PDF library's base of the line-like annotations (com.pspdfkit.annotations.BaseLineAnnotation, the common part of LineAnnotation, PolylineAnnotation and
// PolygonAnnotation): line width, border style and dash pattern, fill colour, and a bounding box that follows the points.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLineAnnotation extends Annotation {
    List<PointF> points = new ArrayList<>();
    float lineWidth = 1f;
    int fillColor;
    BorderStyle lineStyle = BorderStyle.SOLID;
    List<Integer> dashArray;
    Pair<LineEndType, LineEndType> lineEnds = Pair.create(LineEndType.NONE, LineEndType.NONE);

    protected BaseLineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        storePoints(points);
    }

    void storePoints(List<PointF> newPoints) {
        List<PointF> copy = new ArrayList<>(newPoints.size());
        for (PointF point : newPoints) {
            copy.add(new PointF(point.x, point.y));
        }
        points = copy;
        if (!copy.isEmpty()) {
            // PDF coordinates: top holds the larger y value; the box grows by half the line width.
            float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
            for (PointF point : copy) {
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                bottom = Math.min(bottom, point.y);
                top = Math.max(top, point.y);
            }
            float inset = lineWidth / 2f;
            boundingBox.set(left - inset, top + inset, right + inset, bottom - inset);
        }
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    List<PointF> copyPoints() {
        List<PointF> copy = new ArrayList<>(points.size());
        for (PointF point : points) {
            copy.add(new PointF(point.x, point.y));
        }
        return copy;
    }

    void copyShapeTo(BaseLineAnnotation copy) {
        copyPropertiesTo(copy);
        copy.lineWidth = lineWidth;
        copy.fillColor = fillColor;
        copy.lineStyle = lineStyle;
        copy.dashArray = dashArray == null ? null : new ArrayList<>(dashArray);
        copy.lineEnds = lineEnds;
    }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        storePoints(points);
    }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    public BorderStyle getLineStyle() { return lineStyle; }

    public void setLineStyle(BorderStyle lineStyle) {
        this.lineStyle = lineStyle;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    public List<Integer> getDashArray() { return dashArray == null ? null : new ArrayList<>(dashArray); }

    public void setDashArray(List<Integer> dashArray) {
        this.dashArray = dashArray == null ? null : new ArrayList<>(dashArray);
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}
