// Stand-in for the PDF library's line annotation (com.pspdfkit.annotations.LineAnnotation): a straight line between two
// points with line ends.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.support.v4.util.Pair;

import java.util.Arrays;

public class LineAnnotation extends BaseLineAnnotation {
    public LineAnnotation(int pageIndex, PointF start, PointF end) {
        super(pageIndex, Arrays.asList(start, end));
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINE;
    }

    @Override
    Annotation copy() {
        LineAnnotation copy = new LineAnnotation(pageIndex, points.get(0), points.get(1));
        copyShapeTo(copy);
        return copy;
    }

    public Pair<PointF, PointF> getPoints() {
        return Pair.create(new PointF(points.get(0).x, points.get(0).y), new PointF(points.get(1).x, points.get(1).y));
    }

    public void setPoints(PointF start, PointF end) {
        storePoints(Arrays.asList(start, end));
    }

    public Pair<LineEndType, LineEndType> getLineEnds() { return lineEnds; }

    public void setLineEnds(LineEndType start, LineEndType end) {
        this.lineEnds = Pair.create(start, end);
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}
