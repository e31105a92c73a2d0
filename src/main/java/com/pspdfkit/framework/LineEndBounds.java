/*
 * Computes the bounding rectangle of a single line end shape, and the padding to add around an
 * annotation's stroke.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LineEndType;

public final class LineEndBounds {
    /**
     * Places the end shape at pointF facing pointF2, with the rotation AbstractLineShape uses,
     * width f and the fixed defaults 1.75 and 12. The bounds then grow by half the stroke
     * diagonal, f·√2/2, and an empty path yields an empty rect.
     */
    public static RectF createLineEndBounds(PointF pointF, PointF pointF2, LineEndType lineEndType, float f) {
        double atan = Math.atan2(pointF.y - pointF2.y, pointF2.x - pointF.x);
        Matrix matrix = new Matrix();
        matrix.setRotate((float) Math.toDegrees(3.141592653589793d - atan));
        matrix.postTranslate(pointF.x, pointF.y);
        RectF rectF = new RectF();
        Path createLineEndPath = LineEndShapes.createLineEndPath(lineEndType, f, LineEndShapes.scaleIfDistinct(pointF, pointF2, f, 1.75f, 12.0f), null, null);
        if (!createLineEndPath.isEmpty()) {
            createLineEndPath.transform(matrix);
            createLineEndPath.computeBounds(rectF, true);
            float sqrt = (float) ((Math.sqrt(2.0d) * f) / 2.0d);
            rectF.inset(-sqrt, -sqrt);
        }
        return rectF;
    }

    /**
     * Example: width 4 gives about 5.66 for lines and max(5.66, 20) = 20 for polylines and
     * polygons; other types get 4.
     */
    public static float getBoundsPadding(AnnotationType annotationType, float f) {
        switch (annotationType) {
            case LINE:
                return (float) (Math.sqrt(2.0d) * f);
            case POLYLINE:
            case POLYGON:
                return Math.max((float) Math.sqrt(2.0d) * f, (10.0f * f) / 2.0f);
            default:
                return f;
        }
    }
}
