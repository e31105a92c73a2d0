// Stand-in for the PDF library's ink annotation (com.pspdfkit.annotations.InkAnnotation): freehand lines, e.g. a signature.
package com.pspdfkit.annotations;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class InkAnnotation extends Annotation {
    private List<List<PointF>> lines = new ArrayList<>();
    private float lineWidth = 1f;

    public InkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.INK;
    }

    @Override
    Annotation copy() {
        InkAnnotation copy = new InkAnnotation(pageIndex);
        copy.lines = getLines();
        copy.lineWidth = lineWidth;
        return copy;
    }

    public List<List<PointF>> getLines() {
        List<List<PointF>> copy = new ArrayList<>();
        for (List<PointF> line : lines) {
            copy.add(new ArrayList<>(line));
        }
        return copy;
    }

    public void setLines(List<List<PointF>> lines) {
        List<List<PointF>> copy = new ArrayList<>();
        for (List<PointF> line : lines) {
            copy.add(new ArrayList<>(line));
        }
        this.lines = copy;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}
