// Stand-in for the PDF library's polyline annotation (com.pspdfkit.annotations.PolylineAnnotation): an open line
// through points, with line ends.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.support.v4.util.Pair;

import java.util.List;

public class PolylineAnnotation extends BaseLineAnnotation {
    public PolylineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex, points);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYLINE;
    }

    @Override
    Annotation copy() {
        PolylineAnnotation copy = new PolylineAnnotation(pageIndex, points);
        copyShapeTo(copy);
        return copy;
    }

    public List<PointF> getPoints() { return copyPoints(); }

    public void setPoints(List<PointF> points) { storePoints(points); }

    public Pair<LineEndType, LineEndType> getLineEnds() { return lineEnds; }

    public void setLineEnds(LineEndType start, LineEndType end) {
        this.lineEnds = Pair.create(start, end);
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}
