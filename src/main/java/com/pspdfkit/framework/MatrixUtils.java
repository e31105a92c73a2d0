/*
 * Maps points, lengths and rectangles between page space and view space through an Android Matrix
 * or its inverse. Most public methods are named aliases that forward to a few core operations:
 * mapPoint, inverseMapPoint, mapLength and the rect mappings. Inverse mappings build a fresh
 * inverted matrix on each call, and points are mapped in place through a per-thread scratch array.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * Maps points, rectangles and lengths between PDF page coordinates and view coordinates with a page-to-view matrix
 * (forward) or its inverse.
 */
public final class MatrixUtils {

    /**
     * One two-element buffer per thread lets mapPoint avoid an allocation per call while staying
     * usable from several threads at once.
     */
    private static final ThreadLocal<float[]> POINT = new ThreadLocal<float[]>() {
        @Override
        protected float[] initialValue() {
            return new float[2];
        }
    };

    private MatrixUtils() {}

    /**
     * If the matrix cannot be inverted, for example with a zero scale, invert returns false and
     * the new matrix stays the identity, so inverse mappings then leave values unchanged.
     */
    private static Matrix inverse(Matrix matrix) {
        final Matrix inverse = new Matrix();
        matrix.invert(inverse);
        return inverse;
    }

    /** Maps the point with the matrix, in place. */
    public static void mapPoint(PointF point, Matrix matrix) {
        // Copy in, map, copy back; mapPoints applies the full matrix, translation included.
        final float[] p = POINT.get();
        p[0] = point.x;
        p[1] = point.y;
        matrix.mapPoints(p);
        point.set(p[0], p[1]);
    }

    /** Maps the point with the inverse of the matrix, in place. */
    public static void inverseMapPoint(PointF point, Matrix matrix) {
        mapPoint(point, inverse(matrix));
    }

    /**
     * Copies point into result first, so point itself is left unchanged.
     */
    public static void transformPoint(PointF point, PointF result, Matrix matrix) {
        result.set(point);
        mapPoint(result, matrix);
    }

    public static void transformPoints(List<PointF> points, Matrix matrix) {
        for (PointF point : points) {
            mapPoint(point, matrix);
        }
    }

    public static void pdfToViewPoint(PointF point, Matrix pdfToView) {
        mapPoint(point, pdfToView);
    }

    public static void toViewPoint(PointF point, Matrix pageToView) {
        mapPoint(point, pageToView);
    }

    public static void viewToPdfPoint(PointF point, Matrix pdfToView) {
        inverseMapPoint(point, pdfToView);
    }

    public static void toPdfPoint(PointF point, Matrix pdfToView) {
        inverseMapPoint(point, pdfToView);
    }

    public static void toPagePoint(PointF point, Matrix pageToView) {
        inverseMapPoint(point, pageToView);
    }

    /** Maps a length along the x axis with the matrix's scale. */
    public static float mapLength(float length, Matrix matrix) {
        // mapRadius ignores translation and returns the mean radius of the mapped circle: with a
        // uniform scale of 2, a length of 10 becomes 20; with unequal x and y scales the result is
        // neither scale alone.
        return matrix.mapRadius(length);
    }

    public static float toViewLength(float length, Matrix matrix) {
        return mapLength(length, matrix);
    }

    public static float pdfToView(float length, Matrix pdfToView) {
        return mapLength(length, pdfToView);
    }

    public static float pdfToViewDistance(float length, Matrix pdfToView) {
        return mapLength(length, pdfToView);
    }

    public static float scaleValue(float value, Matrix matrix) {
        return mapLength(value, matrix);
    }

    /**
     * Goes back through the inverse; with a page-to-view scale of 2, a view length of 20 gives 10.
     */
    public static float viewToPdf(float length, Matrix pdfToView) {
        return mapLength(length, inverse(pdfToView));
    }

    public static void mapRect(RectF source, RectF result, Matrix matrix) {
        // Matrix.mapRect takes the destination first and writes the bounding box of the mapped
        // source; under a rotation that is not a multiple of 90 degrees the box is larger than the
        // rectangle.
        matrix.mapRect(result, source);
    }

    public static void mapRectInPlace(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
    }

    public static void mapRectInverse(RectF rect, Matrix matrix) {
        inverse(matrix).mapRect(rect);
    }

    public static void pdfToViewRect(RectF source, RectF result, Matrix pdfToView) {
        mapRect(source, result, pdfToView);
    }

    public static void pdfToViewRectInPlace(RectF rect, Matrix pdfToView) {
        mapRectInPlace(rect, pdfToView);
    }

    public static void toViewRect(RectF source, RectF result, Matrix pageToView) {
        mapRect(source, result, pageToView);
    }

    public static void toViewRectInPlace(RectF rect, Matrix pageToView) {
        mapRectInPlace(rect, pageToView);
    }

    public static void toPageRect(RectF source, RectF result, Matrix pageToView) {
        // Maps source through the inverse into result, leaving source unchanged.
        inverse(pageToView).mapRect(result, source);
    }

    public static void toPageRectInPlace(RectF rect, Matrix pageToView) {
        mapRectInverse(rect, pageToView);
    }
}
