/*
 * Renders a text stamp annotation as a drawable. Image stamps have no subject and are rejected by
 * the constructor. The constructor picks one of four layouts from the subject and subtext, and
 * converts dp sizes to pixels using the given context. Each valid bounds change builds the paths
 * and paints for that layout: either a scaled check or cross glyph, or a rounded or bubble-shaped
 * frame with a fitted title and an optional subtext line. draw paints whatever onBoundsChange has
 * prepared in a fixed order, outline, then fill, then text, and draws nothing before the first
 * non-empty bounds. The intrinsic size is fixed only by setIntrinsicSize.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.util.DisplayMetrics;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Drawable that is used for images created from stamps.
 */
public final class StampDrawable extends Drawable {

    /**
     * Subjects that map to these predefined types get the STANDARD bubble layout. Any other
     * subject that is not a plain accepted or rejected stamp gets the CUSTOM layout.
     */
    private static final Set<PredefinedStampType> signatureStampTypes = new HashSet<>(Arrays.asList(
            PredefinedStampType.INITIAL_HERE,
            PredefinedStampType.SIGN_HERE,
            PredefinedStampType.WITNESS
    ));

    private static final Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    private static final Typeface boldItalicTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

    /**
     * Values are checked at compile time only and are not kept at runtime. They are chosen once in
     * the constructor and then select the branch in onBoundsChange.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({StampKind.ACCEPTED, StampKind.REJECTED, StampKind.STANDARD, StampKind.CUSTOM})
    @interface StampKind {
        int ACCEPTED = 1, REJECTED = 2, STANDARD = 3, CUSTOM = 4;

        final int[] VALUES = new int[]{
                ACCEPTED,
                REJECTED,
                STANDARD,
                CUSTOM
        };
    }

    /**
     * Read again on every bounds change and every draw call, so later changes to its subject or
     * subtext show up in the rendering.
     */
    private final StampAnnotation annotation;
    private final int style;
    /**
     * The subject in lower case, used only for choosing the style.
     */
    private final String subject;

    private final DisplayMetrics displayMetrics;

    /**
     * The paths and paints stay null until the first non-empty bounds arrive; draw skips every
     * element that is still null.
     */
    private Path outlinePath;
    private Paint outlinePaint;
    private Path fillPath;
    private Paint fillPaint;

    private Paint titlePaint;
    private RectF titleRect;

    private Paint subtextPaint;
    private RectF subtextRect;

    /**
     * -1 is the Drawable convention for having no intrinsic size; it stays -1 until
     * setIntrinsicSize is called.
     */
    private int intrinsicWidth = -1;

    private int intrinsicHeight = -1;

    private float cornerRadius;
    private float strokeWidth;

    /**
     * Upper limit on the height of the subtext band, 26dp converted to pixels.
     */
    private float maxTextHeight;
    private float horizontalPadding;
    private float verticalPadding;
    private float subtextPadding;

    /**
     * Public constructor.
     *
     * @param context    context that will be used to calculate pixel sizes.
     * @param annotation stamp that should be rendered.
     */
    public StampDrawable(Context context, StampAnnotation annotation) {
        // The subject is required, because the style choice and the title text both depend on it.
        if (annotation.getSubject() == null) {
            throw new IllegalArgumentException("StampDrawable can't be used with image stamps.");
        }

        this.annotation = annotation;
        // Locale.US keeps the lower-casing the same under any default locale, so "ACCEPTED" always
        // becomes "accepted".
        this.subject = annotation.getSubject().toLowerCase(Locale.US);

        // Example: subject "Accepted" with no subtext gives ACCEPTED and a check glyph. The same
        // subject with a subtext falls through to the predefined-type check, so it can still get a
        // text layout.
        if (subject.equals("accepted") && annotation.getSubtext() == null) {
            // If subtext is not applied, we can use custom accepted stamp design.
            this.style = StampKind.ACCEPTED;
        } else if (subject.equals("rejected") && annotation.getSubtext() == null) {
            // If subtext is not applied, we can use custom rejected stamp design.
            this.style = StampKind.REJECTED;
        } else if (signatureStampTypes.contains(PredefinedStampType.fromSubject(subject))) {
            // This is a signature.
            this.style = StampKind.STANDARD;
        } else {
            this.style = StampKind.CUSTOM;
        }

        this.cornerRadius = ViewUtils.dpToPx(context, (float) 6.0);
        this.strokeWidth = ViewUtils.dpToPx(context, (float) 1.0);

        this.horizontalPadding = ViewUtils.dpToPx(context, (float) 6.0);
        this.verticalPadding = ViewUtils.dpToPx(context, (float) 4.0);
        this.subtextPadding = ViewUtils.dpToPx(context, (float) 2.0);

        displayMetrics = context.getResources().getDisplayMetrics();

        maxTextHeight = ViewUtils.dpToPx(context, (float) 26.0);
    }

    @Override
    public void draw(Canvas canvas) {
        if (outlinePath != null && outlinePaint != null) {
            // The outline is painted first, so the fill path is drawn on top of it.
            canvas.drawPath(outlinePath, outlinePaint);
        }
        if (fillPath != null && fillPaint != null) {
            canvas.drawPath(fillPath, fillPaint);
        }

        if (titlePaint != null && titleRect != null) {
            // Text is drawn with the rectangle's bottom as the baseline. For ACCEPTED and REJECTED
            // no title or subtext paint is ever created, so those stamps show only the glyph.
            canvas.drawText(StampUtils.getStampSubjectUpper(annotation), titleRect.left, titleRect.bottom,
                    titlePaint);
        }

        // Subtext is skipped if the annotation has no subtext now, even when an earlier layout
        // created a subtext paint.
        if (subtextPaint != null && subtextRect != null && annotation.getSubtext() != null) {
            canvas.drawText(annotation.getSubtext(), subtextRect.left, subtextRect.bottom,
                    subtextPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The incoming bounds and getBounds() are both checked for emptiness. Layout uses
        // getBounds(), which the framework sets before it calls this method.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        if (getBounds().width() <= 0 || getBounds().height() <= 0) {
            return;
        }

        switch (style) {
            case StampKind.ACCEPTED:
                // The glyph is drawn in a fixed color for each kind, not in the annotation's
                // color.
                setOutline(StampUtils.createCheckPath(), 0xFF35581A);
                break;
            case StampKind.REJECTED:
                setOutline(StampUtils.createCrossPath(), 0xFF7A000E);
                break;
            case StampKind.STANDARD:
            case StampKind.CUSTOM:
            default:
                // Both text styles share this branch. STANDARD gets a bubble frame and text
                // shifted to the right; CUSTOM gets a plain rounded frame.
                final boolean standardStyle = style == StampKind.STANDARD;
                final int color = StampUtils.getStampColor(annotation);
                // The outline paint fills the whole shape with a lighter tint, and the fill paint
                // draws the full-strength frame on top of it.
                outlinePaint = createFillPaint(ColorUtils.lightenColor(color, (float) 0.5));
                fillPaint = createFillPaint(color);

                final RectF canvasRect = new RectF(getBounds());

                if (standardStyle) {
                    final float radiusX = cornerRadius;
                    final float radiusY = cornerRadius;
                    final float lineThickness = strokeWidth;

                    // The outer shape uses a radius one third of a stroke width larger, so the
                    // edge of the light tint lines up with the frame's rounded corners.
                    outlinePath =
                            StampUtils.createBubblePath(canvasRect, radiusX + lineThickness / 3, radiusY + lineThickness / 3, 0);
                    fillPath = StampUtils.createBubblePath(canvasRect, radiusX, radiusY, lineThickness);
                } else {
                    final float radiusX = cornerRadius;
                    final float radiusY = cornerRadius;
                    final float lineThickness = strokeWidth;

                    outlinePath = new Path();
                    outlinePath.addRoundRect(canvasRect, radiusX + lineThickness / 3, radiusY + lineThickness / 3, Path.Direction.CW);
                    outlinePath.setFillType(Path.FillType.EVEN_ODD);

                    // With EVEN_ODD, the outer rectangle plus an inner rectangle inset by one
                    // stroke width leaves only a ring. Example: a 1px stroke on a 100x40 rectangle
                    // leaves a 98x38 hole, through which the light tint shows.
                    fillPath = new Path();
                    fillPath.addRoundRect(canvasRect, radiusX, radiusY, Path.Direction.CW);
                    fillPath.setFillType(Path.FillType.EVEN_ODD);

                    final RectF rect = new RectF(canvasRect);
                    rect.inset(lineThickness, lineThickness);

                    // The inner cut-out is added only when the inset rectangle still has area.
                    // Otherwise the fill stays a solid rounded rectangle.
                    if (rect.width() > 0 && rect.height() > 0) {
                        fillPath.addRoundRect(rect, radiusX - lineThickness, radiusY - lineThickness, Path.Direction.CW);
                    }
                }

                // Text is laid out inside the frame's stroke centerline, not against the raw
                // bounds.
                canvasRect.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);

                final boolean standardStampStyle = style == StampKind.STANDARD;

                final int textColor = StampUtils.getStampColor(annotation);
                final String title = StampUtils.getStampSubjectUpper(annotation);
                final String subtext = annotation.getSubtext();

                titleRect = new RectF(canvasRect);

                if (standardStampStyle) {
                    // The STANDARD layout starts the title one fifth of the way across, leaving
                    // that part of the bubble free of text.
                    titleRect.left += canvasRect.width() / 5;
                }

                subtextRect = new RectF(canvasRect);
                if (standardStampStyle) {
                    subtextRect.left += canvasRect.width() / 5;
                }

                if (subtext != null) {
                    // The subtext band takes half the height, up to maxTextHeight. Example: with a
                    // height of 100px and a 52px limit, the band is 50px, and the title area
                    // before padding shrinks to the top 50px.
                    final float subtextHeight = Math.min(canvasRect.height() / 2.0f, maxTextHeight);

                    titleRect.bottom = titleRect.bottom - subtextHeight;

                    subtextRect.top = subtextRect.bottom - subtextHeight;
                    subtextRect.inset(horizontalPadding, subtextPadding);

                    subtextPaint = createTextPaint(textColor, false);
                    // The font size is fitted to the band's width and to 75% of its height.
                    final float subtextFontSize = StampUtils.findMaxFittingTextSize(subtext, subtextPaint,
                            subtextRect.width(),
                            subtextRect.height() * 0.75f,
                            displayMetrics);
                    subtextPaint.setTextSize(subtextFontSize);

                    // The subtext rectangle is adjusted to the measured text bounds, and the title
                    // placement below reads its resulting top edge.
                    StampUtils.insetByTextBounds(subtext, subtextRect, subtextPaint);
                }

                titleRect.inset(horizontalPadding, verticalPadding);

                final PredefinedStampType type = PredefinedStampType.fromSubject(annotation
                        .getSubject());
                // The title is bold italic only for predefined standard types; all other titles
                // are upright bold.
                titlePaint = createTextPaint(textColor, type != null && type.isStandard());

                // The title font is sized to fit two thirds of the padded title height, which
                // leaves room for ascent and descent.
                float titleHeight = titleRect.height() * 0.6666667f;

                final float titleFontSize = StampUtils.findMaxFittingTextSize(title, titlePaint, titleRect.width(),
                        titleHeight, displayMetrics);
                titlePaint.setTextSize(titleFontSize);

                if (subtext != null) {
                    // Shift positioning for title text.
                    titleRect.bottom = subtextRect.top - verticalPadding;
                }
                StampUtils.insetByTextBounds(title, titleRect, titlePaint);
                break;
        }

        // Requests a redraw so the newly built paths and paints are shown.
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    /**
     * Set size that will be used as intrinsic size of the stamp drawable.
     *
     * @param intrinsicWidth  intrinsic drawable width.
     * @param intrinsicHeight intrinsic drawable height.
     */
    public void setIntrinsicSize(int intrinsicWidth, int intrinsicHeight) {
        this.intrinsicWidth = intrinsicWidth;
        this.intrinsicHeight = intrinsicHeight;
    }

    /**
     * Renders a glyph path in a 0–100 unit square that is stretched to the bounds with the y axis
     * flipped. Example: with bounds of 200x100, scale (2, -1) plus a shift of 100 maps the point
     * (50,25) to (100,75).
     */
    private void setOutline(final Path outline, final int pathColor) {
        outlinePath = outline;
        // The fill path is the same object as the outline path, so the single transform below
        // moves both. The glyph is then drawn twice, once filled with a lighter tint and once
        // stroked.
        fillPath = outline;

        final int width = getBounds().width();
        final int height = getBounds().height();

        final float transformWidth = width / 100.0f;
        final float transformHeight = height / 100.0f;

        // The stroke width follows the larger scale factor; with 200x100 bounds it is 2, so the
        // stroke is 4px.
        final float strokeWidth = Math.max(transformWidth, transformHeight);
        final Matrix m = new Matrix();
        m.setScale(transformWidth, -transformHeight);
        // The translate is applied after the flipped scale, which moves y from the range [-height,
        // 0] into [0, height].
        m.postTranslate(0, height);

        outlinePath.transform(m);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(ColorUtils.lightenColor(pathColor, (float) 0.35));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(2.0f * strokeWidth);
        fillPaint.setColor(pathColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
    }

    /**
     * Anti-aliased, dithered solid fill used for both the frame's tint and its ring.
     */
    private static Paint createFillPaint(final int color) {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    private static Paint createTextPaint(final int color, final boolean italic) {
        final Paint paint = new Paint();
        // No text size is set here. Callers set it afterwards from findMaxFittingTextSize.
        paint.setTypeface(italic ? boldItalicTypeface : boldTypeface);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }
}
