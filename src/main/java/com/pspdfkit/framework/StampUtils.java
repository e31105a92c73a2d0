/*
 * Builds the drawing pieces for stamp annotations and picks their colors. It provides fixed check
 * and cross outlines, a bubble outline fitted to the stamp bounds, and helpers that fit text into
 * a box. A stamp's color is its own color when set; otherwise it comes from a table keyed by the
 * predefined stamp type, which is found from the stamp's uppercased subject. The text helpers
 * change the Paint and RectF passed to them, so callers should expect those objects to be
 * modified.
 */
package com.pspdfkit.framework;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility methods for rendering stamps.
 */
public final class StampUtils {
    /**
     * Filled once by the static block below. getStampColor falls back to a fixed dark color for
     * any type that has no entry here.
     */
    private static final Map<PredefinedStampType, Integer> stampColorMap = new HashMap<>();

    static {
        stampColorMap.put(PredefinedStampType.APPROVED, 0xFF35581A);
        stampColorMap.put(PredefinedStampType.COMPLETED, 0xFF35581A);
        stampColorMap.put(PredefinedStampType.FINAL, 0xFF35581A);
        stampColorMap.put(PredefinedStampType.VOID, 0xFF7A000E);
        stampColorMap.put(PredefinedStampType.NOT_APPROVED, 0xFF7A000E);
        stampColorMap.put(PredefinedStampType.REJECTED, 0xFF7A000E);
        stampColorMap.put(PredefinedStampType.INITIAL_HERE, 0xFF32246D);
        stampColorMap.put(PredefinedStampType.SIGN_HERE, 0xFF58000A);
        stampColorMap.put(PredefinedStampType.WITNESS, 0xFFC9A043);
        stampColorMap.put(PredefinedStampType.ACCEPTED, 0xFF35581A);
        stampColorMap.put(PredefinedStampType.REJECTED, 0xFF7A000E);
        // Unlike the other entries, which are ARGB literals with full alpha, CUSTOM uses an opaque
        // gray built with Color.rgb.
        stampColorMap.put(PredefinedStampType.CUSTOM, Color.rgb(66, 66, 66));
    }

    /**
     * Creates a {@link Path} which looks like a large check mark.
     */
    public static Path createCheckPath() {
        // All points lie between about 5 and 96 on both axes, so the check sits inside a 100-unit
        // square with a small margin. The closing edge joins the last point back to the start.
        Path p = new Path();
        p.moveTo(15.51f, 50.08f);
        p.lineTo(5.5f, 43.47f);
        p.lineTo(30.7f, 6.52f);
        p.lineTo(60.07f, 45.67f);
        p.lineTo(95.49f, 84.17f);
        p.lineTo(78.69f, 93.38f);
        p.lineTo(30.7f, 32.84f);
        p.lineTo(21.1f, 56.53f);
        p.close();
        return p;
    }

    /**
     * Creates a {@link Path} which looks like a large X.
     */
    public static Path createCrossPath() {
        // The twelve points trace the outer edge of both crossing bars as one polygon, in the same
        // roughly 5 to 93 range as the check.
        Path p = new Path();
        p.moveTo(6.5f, 20.01f);
        p.lineTo(37.21f, 49.5f);
        p.lineTo(6.5f, 80.21f);
        p.lineTo(18.79f, 92.5f);
        p.lineTo(49.5f, 61.79f);
        p.lineTo(80.21f, 92.5f);
        p.lineTo(92.5f, 80.21f);
        p.lineTo(61.79f, 49.5f);
        p.lineTo(92.5f, 20.01f);
        p.lineTo(80.21f, 6.5f);
        p.lineTo(49.5f, 37.21f);
        p.lineTo(18.79f, 6.5f);
        p.close();
        return p;
    }

    /**
     * Builds an arrow-nosed bubble: a point at the left middle, straight top and bottom edges, and
     * rounded right corners. A bevel greater than 0 turns the shape into an outline of that
     * thickness instead of a solid fill.
     */
    public static Path createBubblePath(final RectF stampBounds, float requestedRadiusX, float requestedRadiusY, float bevel) {
        final float left = stampBounds.left;
        final float top = stampBounds.top;
        final float right = stampBounds.right;
        final float bottom = stampBounds.bottom;
        final float stampHeight = bottom - top;
        // The radii are clamped to half the width and half the height so the two right corners can
        // never overlap. For example, bounds of 200x60 with a requested radius of 40 for both give
        // radiusX 40 but radiusY 30.
        float radiusX = MathUtils.clamp(requestedRadiusX, 0, (right - left) / 2);
        float radiusY = MathUtils.clamp(requestedRadiusY, 0, stampHeight / 2);
        // The arrow nose always takes one fifth of the width; a 200-wide stamp gets a 40-wide
        // nose.
        final float arrowWidth = stampBounds.width() / 5f;
        final float centerY = stampBounds.top + stampHeight / 2f;

        Path path = new Path();
        // WINDING makes the border and frame subpaths below fill as their union where they touch.
        path.setFillType(Path.FillType.WINDING);
        // With no bevel, one closed outline is drawn. Each rQuadTo is relative: it curves from the
        // end of the top edge into the right edge, and from the right edge into the bottom edge,
        // with control and end points radiusX and radiusY away.
        if (bevel == 0) {
            path.moveTo(left, centerY);
            path.lineTo(left + arrowWidth, top);
            path.lineTo(right - radiusX, top);
            path.rQuadTo(radiusX, 0, radiusX, radiusY);
            path.lineTo(right, bottom - radiusY);
            path.rQuadTo(0, radiusY, -radiusX, radiusY);
            path.lineTo(left + arrowWidth, bottom);
            path.lineTo(left, centerY);
            path.close();
        } else {
            // The nose becomes a chevron band. Its edges are shifted right by bevel times √2, so
            // bevel 2 shifts them by about 2.83.
            float sqrt2bevel = (float) (bevel * Math.sqrt(2));
            Path border = new Path();
            border.moveTo(left, centerY);
            border.lineTo(left + arrowWidth, top);
            border.lineTo(left + arrowWidth + sqrt2bevel, top);
            border.lineTo(left + sqrt2bevel, centerY);
            border.lineTo(left + arrowWidth + sqrt2bevel, bottom);
            border.lineTo(left + arrowWidth, bottom);
            border.lineTo(left, centerY);
            border.close();

            // Traces the outer body clockwise and then, after stepping in by bevel, traces the
            // inner body in the opposite direction. Under the winding rule the inner region
            // cancels out, which leaves a frame bevel thick.
            Path fill = new Path();
            fill.moveTo(left + arrowWidth, top);
            fill.lineTo(right - radiusX, top);
            fill.rQuadTo(radiusX, 0, radiusX, radiusY);
            fill.lineTo(right, bottom - radiusY);
            fill.rQuadTo(0, radiusY, -radiusX, radiusY);
            fill.lineTo(left + arrowWidth, bottom);
            fill.lineTo(left + arrowWidth, bottom - bevel);
            // This expression reduces to right - radiusX, so the inner bottom edge ends exactly
            // where the outer corner curve begins. The inner curves then use radius minus bevel.
            fill.lineTo(right - bevel - (radiusX - bevel), bottom - bevel);
            fill.rQuadTo(radiusX - bevel, 0, radiusX - bevel, -(radiusY - bevel));
            fill.lineTo(right - bevel, top + bevel + (radiusY - bevel));
            fill.rQuadTo(0, -(radiusY - bevel), -(radiusX - bevel), -(radiusY - bevel));
            fill.lineTo(left + arrowWidth, top + bevel);
            fill.lineTo(left + arrowWidth, top);
            fill.close();

            path.addPath(border);
            path.addPath(fill);
        }
        return path;
    }

    /**
     * Candidate sizes in points. They must stay in ascending order, because the binary search
     * below depends on it.
     */
    private static final float[] fontSizes = new float[]{
            2f, 4f, 6f, 8f, 9f, 10f, 12f, 14f, 18f, 20f, 25f,
            30f, 35f, 40f, 45f, 50f, 55f, 60f, 70f, 80f,
            90f, 100f, 110f, 120f, 130f, 144f };

    /**
     * Performs a binary search for the largest value in fontSizes, which can be applied as textSize
     * to a text{@link Paint} so that {@code textBounds.width() &lt; maxWidth && textBounds.height() &lt; maxHeight}.
     */
    public static float findMaxFittingTextSize(final String text,
                                               final Paint textPaint,
                                               float maxWidth,
                                               float maxHeight,
                                               DisplayMetrics metrics) {
        // A box with no positive area returns 0 without changing the paint's text size.
        if (maxWidth <= 0 || maxHeight <= 0)
            return 0;

        int low = 0;
        int high = fontSizes.length - 1;
        int mid = (low + high) / 2;
        Rect textBounds = new Rect();
        // Starts at index 0, so when not even the smallest size fits, the result is still 2pt
        // converted to pixels, not 0.
        int maxFittingIndex = 0;
        while (low <= high) {
            // Each candidate is converted from points to pixels with the given display metrics
            // before it is measured.
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, fontSizes[mid], metrics));
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            int width = textBounds.width();
            int height = textBounds.height();
            // The comparison is strict, so text exactly as wide or as tall as the box counts as
            // too large. With 26 sizes, the first probe is index 12 (35pt); a fit moves low to 13,
            // and a miss moves high to 11.
            if (width >= maxWidth || height >= maxHeight) {
                // The current size is too large, we need to decrease it.
                high = mid - 1;
                mid = (low + high) / 2;
            } else {
                // The current size is small enough to fit.
                maxFittingIndex = mid;
                low = mid + 1;
                mid = (low + high) / 2;
            }
        }

        // The paint is left at whatever size was tried last, so this converts the best fitting
        // index again rather than reading it back from the paint.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, fontSizes[maxFittingIndex], metrics);
    }

    /**
     * Insets a {@link RectF} by the bounds of a given text {@link String}.
     */
    public static void insetByTextBounds(final String text,
                                         final RectF bounds,
                                         final Paint textPaint) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Insets each side by half the slack, shrinking bounds to the text size and centering it.
        // For example, bounds 100 wide with text 40 wide are inset 30 on each side. When the text
        // is larger than the bounds, the inset is 0, and slack values are truncated to whole
        // pixels.
        bounds.inset((int) Math.max(0, (bounds.width() - textBounds.width()) / 2),
                        (int) Math.max(0, (bounds.height() - textBounds.height()) / 2));
    }

    public static int getStampColor(final StampAnnotation stampAnnotation) {
        // Any non-transparent color set on the annotation wins over the type table.
        if (stampAnnotation.getColor() != Color.TRANSPARENT) {
            return stampAnnotation.getColor();
        }
        final PredefinedStampType stampType = PredefinedStampType.fromSubject(StampUtils.getStampSubjectUpper(stampAnnotation));
        // Subjects that resolve to a type with no table entry get this fixed fallback color.
        return stampColorMap.containsKey(stampType) ? stampColorMap.get(stampType) : 0xFF141B4F;
    }

    public static String getStampSubjectUpper(final StampAnnotation stampAnnotation) {
        // Uses the localized subject first, then the plain subject, and finally an empty string,
        // so this method never returns null. toUpperCase uses the default locale.
        String result = (stampAnnotation.getLocalizedSubject() != null) ? stampAnnotation.getLocalizedSubject() :
                (stampAnnotation.getSubject() != null) ? stampAnnotation.getSubject() : "";
        return result.toUpperCase();
    }
}
