/*
 * Stateless int and float helpers for view and page geometry: a tolerant float comparison,
 * clamping, a range check, the union of rectangles, the distance from a point to a rectangle's
 * border, infinite-line intersection and power-of-two rounding. unionRects treats a rectangle as
 * valid only when left < right and bottom < top, meaning top holds the larger y value. Every
 * method is static and returns a new value or object rather than changing its inputs.
 */
package com.pspdfkit.framework;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * Common math utils.
 */
public final class MathUtils {

    /**
     * The tolerance is absolute, not relative. Near 1.0 the gap between adjacent floats is about
     * 1.19e-7, so only identical values compare equal there; the tolerance matters only very close
     * to zero.
     */
    private static final float EPSILON = 1e-8f;

    /**
     * Compare two floating point values to see if they are (approximately) equal.
     *
     * @param a The first value.
     * @param b The second value.
     * @return True if the values are approximately equal.
     */
    public static boolean isApproximatelyEqual(float a, float b) {
        // The comparison is strict, so a difference of exactly EPSILON counts as not equal.
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * Clamp the input value so it is in a specified range.
     *
     * @param value The value to clamp.
     * @param min The minimum value.
     * @param max The maximum value.
     * @return Value clamped to the [min, max] range.
     */
    public static int clamp(int value, int min, int max) {
        // If min > max, the result is always min: clamp(5, 10, 0) gives min(5, 0) = 0, then
        // max(10, 0) = 10.
        return Math.max(min, Math.min(value, max));
    }


    /**
     * Clamp the input value so it is in a specified range.
     *
     * @param value The value to clamp.
     * @param min The minimum value.
     * @param max The maximum value.
     * @return Value clamped to the [min, max] range.
     */
    public static float clamp(float value, float min, float max) {
        // A NaN value passes through both Math calls and comes back as NaN.
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Tests if some value is in range [0, max].
     *
     * @param test  the value to examine.
     * @param max the range maximum.
     * @return `true` - if value is in `[0, max]` range.
     */
    public static boolean isInRange(float test, float max) {
        // Both ends are inclusive, and NaN fails both comparisons, so it returns false.
        return test >= 0 && test <= max;
    }

    /**
     * Return the union of a list of rects. Rects with {@code left >= right} or
     * {@code bottom >= top} are skipped.
     *
     * @param rects The list of rects to union together.
     * @return The union of all rects.
     */
    public static RectF unionRects(List<RectF> rects) {
        // An empty list is rejected here; a null list fails on the isEmpty call instead.
        if (rects.isEmpty()) {
            throw new IllegalArgumentException("List of rects may not be empty.");
        }
        // The first rect is copied, so the caller's rect is not changed. It seeds the union even
        // if it fails the validity test applied to the later rects.
        RectF unionRect = new RectF(rects.get(0));

        for (int i = 1; i < rects.size(); i++) { // Start at 1.
            RectF rect = rects.get(i);

            // Rects that are not valid, with left >= right or bottom >= top, are skipped and leave
            // the union as it is.
            if (rect.left < rect.right && rect.bottom < rect.top) {
                // If the seed itself is not valid, the first valid rect replaces it outright
                // instead of being merged with it.
                if (unionRect.left < unionRect.right && unionRect.bottom < unionRect.top) {
                    if (unionRect.left > rect.left) {
                        unionRect.left = rect.left;
                    }
                    // A union grows upward by keeping the larger top and downward by keeping the
                    // smaller bottom: (0,10,5,0) joined with (3,20,8,2) gives left 0, top 20,
                    // right 8, bottom 0.
                    if (unionRect.top < rect.top) {
                        unionRect.top = rect.top;
                    }
                    if (unionRect.right < rect.right) {
                        unionRect.right = rect.right;
                    }
                    if (unionRect.bottom > rect.bottom) {
                        unionRect.bottom = rect.bottom;
                    }
                }
                else {
                    unionRect.left = rect.left;
                    unionRect.top = rect.top;
                    unionRect.right = rect.right;
                    unionRect.bottom = rect.bottom;
                }
            }
        }
        // If no rect after the first is valid, the result is an unchanged copy of the first rect.
        return unionRect;
    }

    /**
     * Compute the distance of a point to the border of a rectangle. In contrast to {@link android.graphics.RectF#contains(float, float)},
     * this considers points inside the rectangle to touch its border.
     *
     * @param point The point.
     * @param rect The rectangle.
     *
     * @return The distance of {@code point} to the border of {@code rect}.
     */
    public static float distanceToRect(PointF point, RectF rect) {
        // Each axis distance measures to the nearer of that axis's two edge lines, ignoring the
        // other axis.
        float distx = Math.min(Math.abs(point.x - rect.left), Math.abs(point.x - rect.right));
        float disty = Math.min(Math.abs(point.y - rect.top), Math.abs(point.y - rect.bottom));
        float result;

        // Inside, the nearest border decides the result: for rect (0,0,10,10) and point (2,7),
        // distx = 2 and disty = 3, so the result is 2.
        if (rect.contains(point.x, point.y)) {
            result = Math.min(distx, disty);
        }
        else {
            // A point beside the rect, within its vertical span, uses the horizontal gap. A point
            // outside both spans is nearest a corner and uses the Euclidean distance: point
            // (13,14) against (0,0,10,10) gives sqrt(9 + 16) = 5.
            if (point.x > rect.right || point.x < rect.left) {
                if (point.y > rect.top && point.y < rect.bottom) {
                    result = distx;
                }
                else {
                    result = (float) Math.sqrt(disty * disty + distx * distx);
                }
            }
            else {
                // The point lies within the horizontal span but above or below the rect, so only
                // the vertical gap counts.
                result = disty;
            }
        }

        return result;
    }

    /**
     * Computes the intersection of 2 lines. This can yield a result even if the lines do not intersect, as the lines are treated as if they were infinitely long.
     *
     * @param ax X coordinate of the first point on the first line.
     * @param ay Y coordinate of the first point on the first line.
     * @param bx X coordinate of the second point on the first line.
     * @param by Y coordinate of the second point on the first line.
     * @param cx X coordinate of the first point on the second line.
     * @param cy Y coordinate of the first point on the second line.
     * @param dx X coordinate of the second point on the second line.
     * @param dy Y coordinate of the second point on the second line.
     * @return The intersection of the 2 lines.
     */
    public static PointF lineIntersection(float ax, float ay, float bx , float by, float cx, float cy, float dx, float dy) {
        PointF result = new PointF();
        // Both coordinates share the denominator, the cross product of the two direction vectors.
        // For parallel or coincident lines it is zero, and float division then yields Infinity or
        // NaN rather than an exception. Example: A(0,0), B(2,2), C(0,2), D(2,0) gives denominator
        // -8 and the point (1,1).
        result.x = ((ax * by - ay * bx) * (cx - dx) - (ax - bx) * (cx * dy - cy * dx)) /
            ((ax - bx) * (cy - dy) - (ay - by) * (cx - dx));
        result.y = ((ax * by - ay * bx) * (cy - dy) - (ay - by) * (cx * dy - cy * dx)) /
            ((ax - bx) * (cy - dy) - (ay - by) * (cx - dx));

        return result;
    }

    /**
     * Round the input value up to the next power of two.
     *
     * @param x The input value.
     * @return The next highest power of two.
     */
    public static int nextPowerOfTwo(int x) {
        // highestOneBit keeps only the top set bit: 5 becomes 4, which differs from 5, so it
        // doubles to 8. A power of two such as 8 comes back unchanged, and 0 stays 0.
        int retVal = Integer.highestOneBit(x);
        // Inputs above 2^30 overflow when doubled. Negative inputs start from Integer.MIN_VALUE
        // and double to 0.
        if (retVal != x)
            retVal *= 2;
        return retVal;
    }
}
