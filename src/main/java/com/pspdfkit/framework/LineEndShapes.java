/*
 * Builds the Path for one line-end marker in a local frame around the origin, with most shapes on
 * the negative x side and arrow tips pushed forward by half the line width. A supplied path is
 * reset and reused, and a supplied matrix serves as scratch space with its earlier values
 * overwritten; for null arguments, new objects are created.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;

final class LineEndShapes {
    /**
     * Coincident points give 0. Otherwise, for example, length 10, factor 2 and offset 1 give 21.
     */
    static float scaleIfDistinct(PointF start, PointF end, float length, float factor, float offset) {
        return start.equals(end)?0.0F:length * factor + offset;
    }

    static Path createLineEndPath(LineEndType type, float lineWidth, float size, Path path, Matrix matrix) {
        if(path == null) {
            path = new Path();
        } else {
            path.reset();
        }

        float halfLineWidth = lineWidth * 0.5F;
        float halfSize = size * 0.5F;
        PointF topLeft;
        switch(type) {
        // With size 10 and lineWidth 2, the triangle is (-10,5), (1,0), (-10,-5), so its tip lies
        // half the line width past the origin.
        case CLOSED_ARROW:
            path.moveTo(-size, halfSize);
            path.lineTo(halfLineWidth, 0.0F);
            path.lineTo(-size, -halfSize);
            path.close();
            break;
        // The path goes back to the tip before closing, so the closing segment lies on the upper
        // arm and no base edge is drawn.
        case OPEN_ARROW:
            path.moveTo(-size, halfSize);
            path.lineTo(halfLineWidth, 0.0F);
            path.lineTo(-size, -halfSize);
            path.lineTo(halfLineWidth, 0.0F);
            path.close();
            break;
        // Built pointing back toward the origin and then shifted by -size below. For example, size
        // 10 gives the triangle (-10,0), (0,5), (0,-5).
        case REVERSE_CLOSED_ARROW:
            path.moveTo(0.0F, 0.0F);
            path.lineTo(size, halfSize);
            path.lineTo(size, -halfSize);
            path.close();
            break;
        // After the -size shift, size 10 and lineWidth 2 put the tip at (-9,0) with the arms
        // ending at (0,5) and (0,-5).
        case REVERSE_OPEN_ARROW:
            path.moveTo(size, halfSize);
            path.lineTo(halfLineWidth, 0.0F);
            path.lineTo(size, -halfSize);
            path.lineTo(halfLineWidth, 0.0F);
            path.close();
            break;
        case BUTT:
            path.moveTo(0.0F, halfSize);
            path.lineTo(0.0F, -halfSize);
            break;
        // The bounds from (-size,-half) to (0,half) form a size-by-size square, and corner radii
        // of half its width turn the rounded rect into a circle of diameter size that touches the
        // origin.
        case CIRCLE:
            topLeft = new PointF(-size, -halfSize);
            PointF bottomRight = new PointF(0.0F, -halfSize + size);
            RectF circleBounds = new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
            path.addRoundRect(circleBounds, circleBounds.width() / 2.0F, circleBounds.height() / 2.0F, Path.Direction.CW);
            break;
        // The vertices are (-size,0), (-half,half), the origin and (-half,-half), a square turned
        // on its corner.
        case DIAMOND:
            path.moveTo(-size, 0.0F);
            path.lineTo(-halfSize, -halfSize + size);
            path.lineTo(0.0F, 0.0F);
            path.lineTo(-halfSize, -halfSize);
            path.close();
            break;
        case SQUARE:
            topLeft = new PointF(-size, -halfSize);
            RectF squareBounds = new RectF(topLeft.x, topLeft.y, topLeft.x + size, topLeft.y + size);
            path.moveTo(squareBounds.left, squareBounds.top);
            path.lineTo(squareBounds.right, squareBounds.top);
            path.lineTo(squareBounds.right, squareBounds.bottom);
            path.lineTo(squareBounds.left, squareBounds.bottom);
            path.close();
            break;
        // The vertical bar is rotated 30 degrees about the origin and then moved half the line
        // width forward; execution continues into NONE, which adds nothing.
        case SLASH:
            path.moveTo(0.0F, -halfSize);
            path.lineTo(0.0F, halfSize);
            if(matrix == null) {
                matrix = new Matrix();
            }

            matrix.setRotate(30.0F);
            matrix.postTranslate(halfLineWidth, 0.0F);
            path.transform(matrix);
        case NONE:
        }

        // Reversed arrows are shifted back by their size.
        if(type == LineEndType.REVERSE_OPEN_ARROW || type == LineEndType.REVERSE_CLOSED_ARROW) {
            // Any earlier contents of a supplied matrix are replaced by this translation.
            if(matrix == null) {
                matrix = new Matrix();
            }

            matrix.setTranslate(-size, 0.0F);
            path.transform(matrix);
        }

        return path;
    }

}
