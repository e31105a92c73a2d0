// Stand-in for the PDF library's polygon annotation (com.pspdfkit.annotations.PolygonAnnotation): a closed outline
// through points, with a fill colour.
package com.pspdfkit.annotations;

import android.graphics.PointF;

import java.util.List;

public class PolygonAnnotation extends BaseLineAnnotation {
    public PolygonAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex, points);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYGON;
    }

    @Override
    Annotation copy() {
        PolygonAnnotation copy = new PolygonAnnotation(pageIndex, points);
        copyShapeTo(copy);
        return copy;
    }

    public List<PointF> getPoints() { return copyPoints(); }

    public void setPoints(List<PointF> points) { storePoints(points); }
}
