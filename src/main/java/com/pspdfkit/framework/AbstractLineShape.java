/*
 * Draws an open polyline shape with optional decorated ends, and converts it to and from polyline
 * annotations. onDraw takes the first two and last two points and calls computeLineEnd once per
 * end. Each call leaves its result in the shared fields endX, endY and endAngle, and onDraw copies
 * them out before the next call. onDraw then builds linePath through the inner points and strokes
 * it. drawLineEnd reuses linePath, transformMatrix and transformedPath as scratch objects to place
 * each end shape. Until updateScale runs, the constructor defaults for lineWidthScale and
 * lineEndSize are used.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.support.v4.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.PolylineAnnotation;

import java.util.List;

public class AbstractLineShape extends AbstractPolygonShape {
    /**
     * Output of computeLineEnd: the start of the stroked line at one end, and that end segment's
     * direction in radians; the next call overwrites them.
     */
    private float endAngle;
    private float endX;
    private float endY;
    /**
     * Base size of end shapes, 12 by default; updateScale maps 12 through the matrix and divides
     * by the zoom factor.
     */
    private float lineEndSize;
    private float lineEndWidth;
    /**
     * Line width mapped through the matrix and divided by the zoom factor; it is passed to
     * LineEndShapes so that end shapes follow the stroke width.
     */
    private float lineWidthScale;
    /**
     * Holds the line in unscaled coordinates and is also handed to
     * LineEndShapes.createLineEndPath.
     */
    protected final Path linePath;
    /**
     * first is drawn at the first point and second at the last point; it is dereferenced without a
     * null check in onDraw, createAnnotation and applyAnnotation, so it must stay non-null.
     */
    protected Pair<LineEndType, LineEndType> lineEnds;
    protected final Matrix transformMatrix;
    protected final Path transformedPath;

    public AbstractLineShape(int i, int i2, float f, float f2, BorderStyle borderStyle, List<Integer> list, Pair<LineEndType, LineEndType> pair) {
        super(i, i2, f, f2, borderStyle, list);
        this.linePath = new Path();
        this.transformedPath = new Path();
        this.transformMatrix = new Matrix();
        this.lineWidthScale = 1.0f;
        this.lineEndWidth = 1.75f;
        this.lineEndSize = 12.0f;
        this.lineEnds = pair;
    }

    /**
     * Default shape: solid border, no dash list and no line ends.
     */
    public AbstractLineShape() {
        this(0, 0, 1.0f, 1.0f, BorderStyle.SOLID, null, Pair.create(LineEndType.NONE, LineEndType.NONE));
    }

    /**
     * Length by which a non-open end pulls the line start back; LineEndShapes derives it from the
     * two points and the current scale fields.
     */
    private float computeLineEndLength(PointF pointF, PointF pointF2) {
        return LineEndShapes.scaleIfDistinct(pointF, pointF2, this.lineWidthScale, this.lineEndWidth, this.lineEndSize);
    }

    /**
     * Sets endX/endY to where the stroke should begin at pointF, heading towards pointF2, and sets
     * endAngle to that segment's direction. For NONE it keeps the point itself and sets the angle
     * to 0. The exact float comparisons are intentional.
     */
    @edu.umd.cs.findbugs.annotations.SuppressWarnings(justification = "Comparison of floating point numbers here is expected.", value = "FE_FLOATING_POINT_EQUALITY")
    private void computeLineEnd(LineEndType lineEndType, PointF pointF, PointF pointF2) {
        this.endX = pointF.x;
        this.endY = pointF.y;
        float f4 = pointF2.x;
        float f5 = pointF2.y;
        this.endAngle = 0.0f;
        if (lineEndType != LineEndType.NONE) {
            float computeLineEndLength = computeLineEndLength(pointF, pointF2);
            // Equal coordinates are nudged by 0.01, which also slightly tilts purely horizontal or
            // vertical segments.
            if (this.endX == f4) {
                f4 += 0.01f;
            }
            if (this.endY == f5) {
                f5 += 0.01f;
            }
            float sqrt = (float) Math.sqrt(Math.pow(f4 - this.endX, 2.0d) + Math.pow(f5 - this.endY, 2.0d));
            // The distance is clamped to 0.001 so that building the unit vector below cannot
            // divide by zero.
            if (sqrt <= 0.001f) {
                sqrt = 0.001f;
            }
            // (f6, f7) is the unit vector from the end point towards its neighbour. Example: end
            // (0,0) and neighbour (3,4) give length 5 and (0.6, 0.8), so an end length of 10 moves
            // the start to (6, 8).
            float f6 = (f4 - this.endX) / sqrt;
            float f7 = (f5 - this.endY) / sqrt;
            // The y difference is negated so the angle is measured with y pointing up; callers
            // rotate by pi minus this angle.
            this.endAngle = (float) Math.atan2(this.endY - f5, f4 - this.endX);
            // Open line ends start at the point itself; the others move the line start inwards by the line end length.
            boolean z = true;
            switch (lineEndType) {
                case NONE:
                case OPEN_ARROW:
                case BUTT:
                case SLASH:
                    break;
                case CLOSED_ARROW:
                case SQUARE:
                case CIRCLE:
                case DIAMOND:
                case REVERSE_OPEN_ARROW:
                case REVERSE_CLOSED_ARROW:
                    z = false;
                    break;
                default:
                    z = false;
                    break;
            }
            if (z) {
                this.endX = pointF.x;
                this.endY = pointF.y;
                return;
            }
            this.endX = pointF.x + (computeLineEndLength * f6);
            this.endY = pointF.y + (computeLineEndLength * f7);
        }
    }

    /**
     * Builds the end shape in local coordinates, then scales it by f, rotates it by f3 radians and
     * moves it to the scaled end point. The stroke paint's path effect and cap are cleared so that
     * dashes do not break the shape, and restored afterwards. Only closed types are filled first
     * with paint2: closed and reverse closed arrows, square, circle and diamond.
     */
    private void drawLineEnd(Canvas canvas, Paint paint, Paint paint2, float f, LineEndType lineEndType, PointF pointF, float f2, float f3) {
        boolean z = false;
        if (this.points.size() >= 2) {
            Path createLineEndPath = LineEndShapes.createLineEndPath(lineEndType, this.lineWidthScale, f2, this.linePath, this.transformMatrix);
            // setScale replaces the earlier content of transformMatrix; the point is multiplied by
            // f because the end path is in unscaled units.
            this.transformMatrix.setScale(f, f);
            this.transformMatrix.postRotate((float) Math.toDegrees(f3));
            this.transformMatrix.postTranslate(pointF.x * f, pointF.y * f);
            PathTransformer.transformPath(createLineEndPath, this.transformedPath, this.transformMatrix);
            PathEffect pathEffect = paint.getPathEffect();
            Paint.Cap strokeCap = paint.getStrokeCap();
            paint.setPathEffect(null);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            if (paint2 != null) {
                switch (lineEndType) {
                    case REVERSE_CLOSED_ARROW:
                    case CLOSED_ARROW:
                    case SQUARE:
                    case CIRCLE:
                    case DIAMOND:
                        z = true;
                        break;
                }
                // Colour 0 is fully transparent, so the fill is skipped.
                if (z && paint2.getColor() != 0) {
                    canvas.drawPath(this.transformedPath, paint2);
                }
            }
            canvas.drawPath(this.transformedPath, paint);
            paint.setPathEffect(pathEffect);
            paint.setStrokeCap(strokeCap);
        }
    }

    public final Pair<LineEndType, LineEndType> getLineEnds() {
        return this.lineEnds;
    }

    public final void setLineEnds(Pair<LineEndType, LineEndType> pair) {
        this.lineEnds = pair;
    }

    /**
     * Returns null when fewer than two transformed points remain. Otherwise it builds a
     * PolylineAnnotation from i and those points, with colour, alpha, fill, width, style, a copy
     * of the dash array and both line ends.
     */
    @Override
    public Annotation createAnnotation(int i, Matrix matrix, float f) {
        List<PointF> transformedPoints = getTransformedPoints(matrix, f);
        if (transformedPoints.size() < 2) {
            return null;
        }
        PolylineAnnotation polylineAnnotation = new PolylineAnnotation(i, transformedPoints);
        polylineAnnotation.setColor(this.color);
        polylineAnnotation.setAlpha(this.alpha);
        polylineAnnotation.setFillColor(this.fillColor);
        polylineAnnotation.setLineWidth(this.lineWidth);
        polylineAnnotation.setLineStyle(this.lineStyle);
        if (this.dashArray != null) {
            polylineAnnotation.setDashArray(AnnotationLists.copyOf(this.dashArray));
        }
        polylineAnnotation.setLineEnds(this.lineEnds.first, this.lineEnds.second);
        return polylineAnnotation;
    }

    /**
     * Updates only the points, and returns true only when a PolylineAnnotation's points really
     * changed. It returns false for too few points, for another annotation type, or for equal
     * points.
     */
    @Override
    public boolean updateAnnotation(Annotation annotation, Matrix matrix, float f) {
        List<PointF> transformedPoints = getTransformedPoints(matrix, f);
        if (transformedPoints.size() < 2) {
            return false;
        }
        if (!(annotation instanceof PolylineAnnotation)) {
            return false;
        }
        PolylineAnnotation polylineAnnotation = (PolylineAnnotation) annotation;
        if (polylineAnnotation.getPoints().equals(transformedPoints)) {
            return false;
        }
        polylineAnnotation.setPoints(transformedPoints);
        return true;
    }

    /**
     * The superclass copies the common properties first; then the line ends of a line or polyline
     * annotation are adopted. The result is true if either step changed something, and other
     * annotation types leave lineEnds untouched.
     */
    @Override
    public final boolean applyAnnotation(Annotation annotation, Matrix matrix, float f, boolean z) {
        boolean z2 = false;
        boolean applyAnnotation = super.applyAnnotation(annotation, matrix, f, z) | false;
        if (annotation.getType() == AnnotationType.LINE) {
            LineAnnotation lineAnnotation = (LineAnnotation) annotation;
            if (!this.lineEnds.equals(lineAnnotation.getLineEnds())) {
                z2 = true;
            }
            this.lineEnds = lineAnnotation.getLineEnds();
            applyAnnotation = z2 | applyAnnotation;
        } else if (annotation.getType() == AnnotationType.POLYLINE) {
            PolylineAnnotation polylineAnnotation = (PolylineAnnotation) annotation;
            if (!this.lineEnds.equals(polylineAnnotation.getLineEnds())) {
                z2 = true;
            }
            this.lineEnds = polylineAnnotation.getLineEnds();
            applyAnnotation = z2 | applyAnnotation;
        }
        return applyAnnotation;
    }

    /**
     * Both values are divided by f so they stay in unscaled units; onDraw and drawLineEnd multiply
     * by f again. Example: if the matrix maps width 2 to 4 and f is 2, lineWidthScale becomes 2.
     */
    @Override
    protected final void updateScale(Matrix matrix, float f) {
        super.updateScale(matrix, f);
        this.lineWidthScale = MatrixUtils.mapLength(this.lineWidth, matrix) / f;
        this.lineEndSize = MatrixUtils.mapLength(12.0f, matrix) / f;
    }

    /**
     * Draws nothing with fewer than two points.
     */
    @Override
    protected final void onDraw(Canvas canvas, Paint paint, Paint paint2, float f) {
        if (this.points.size() >= 2) {
            PointF pointF = this.points.get(0);
            PointF pointF2 = this.points.get(1);
            // With exactly two points, pointF3 is pointF and pointF4 is pointF2, so both ends work
            // on the same segment from opposite sides.
            PointF pointF3 = this.points.get(this.points.size() - 2);
            PointF pointF4 = this.points.get(this.points.size() - 1);
            computeLineEnd(this.lineEnds.first, pointF, pointF2);
            float f2 = this.endX;
            float f3 = this.endY;
            float f4 = this.endAngle;
            // The last end is computed from the last point towards the point before it, so its
            // start moves inwards from the other side.
            computeLineEnd(this.lineEnds.second, pointF4, pointF3);
            float f5 = this.endX;
            float f6 = this.endY;
            float f7 = this.endAngle;
            this.linePath.reset();
            this.linePath.moveTo(f2, f3);
            // Compares references: with two points both refer to the same object, so the single
            // segment joins the two adjusted ends directly.
            if (pointF2 == pointF4) {
                this.linePath.lineTo(f5, f6);
            } else {
                this.linePath.lineTo(pointF2.x, pointF2.y);
            }
            int i = 2;
            // Points from index 2 up to size-2 are added unchanged; with three points none remain,
            // and the path runs from the adjusted first point through point 1 to the adjusted last
            // point.
            if (this.points.size() > 3) {
                while (true) {
                    int i2 = i;
                    if (i2 >= this.points.size() - 1) {
                        break;
                    }
                    this.linePath.lineTo(this.points.get(i2).x, this.points.get(i2).y);
                    i = i2 + 1;
                }
            }
            if (pointF2 != pointF4) {
                this.linePath.lineTo(f5, f6);
            }
            // Scaling into transformedPath keeps linePath in unscaled units for drawLineEnd.
            if (f != 1.0f) {
                this.transformMatrix.setScale(f, f);
                PathTransformer.transformPath(this.linePath, this.transformedPath, this.transformMatrix);
                canvas.drawPath(this.transformedPath, paint);
            } else {
                canvas.drawPath(this.linePath, paint);
            }
            if (this.lineEnds.first != LineEndType.NONE) {
                // The end shape sits on the original point, not on the pulled-back start, and is
                // rotated by pi minus the segment angle.
                drawLineEnd(canvas, paint, paint2, f, this.lineEnds.first, pointF, computeLineEndLength(pointF, pointF2), (float) (3.141592653589793d - f4));
            }
            if (this.lineEnds.second != LineEndType.NONE) {
                drawLineEnd(canvas, paint, paint2, f, this.lineEnds.second, pointF4, computeLineEndLength(pointF3, pointF4), (float) (3.141592653589793d - f7));
            }
        }
    }
}
