/*
 * Static helpers that convert density-independent sizes to pixels, load and tint drawables from
 * resources, read the layout direction and test a drag distance against the system touch slop. The
 * private constructor keeps the class from being instantiated.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Sizes in density-independent pixels, drawables and tints, layout direction and touch slop.
 */
public final class ViewUtils {

    private ViewUtils() {}

    public static int dpToPx(Context context, int dp) {
        // Both the int and float overloads round the float result to the nearest whole pixel.
        return Math.round(dpToPxFloat(context, dp));
    }

    public static int dpToPx(Context context, float dp) {
        // At density 2.0, 3.3 dp gives 6.6 px, which rounds to 7.
        return Math.round(dpToPxFloat(context, dp));
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** True when the touch moved from the first point to the second farther than the system's touch slop. */
    public static boolean exceedsTouchSlop(Context context, float fromX, float fromY, int toX, int toY) {
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        final float dx = toX - fromX;
        final float dy = toY - fromY;
        // Squared distances are compared, so no square root is needed. With a slop of 8, a move of
        // 6 by 6 gives 72 > 64 and counts as exceeding. A move of exactly the slop does not.
        return dx * dx + dy * dy > slop * slop;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        final Drawable drawable = getDrawable(context, resId);
        // A resource lookup that yields null is passed through as null instead of being tinted.
        return drawable == null ? null : tintDrawable(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        final Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        // SRC_IN keeps the drawable's alpha shape and fills it with the tint colour.
        DrawableCompat.setTintMode(tinted, PorterDuff.Mode.SRC_IN);
        return tinted;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(View view) {
        // Reads the view's own layout direction, which can differ from the configuration direction
        // that the Context overload uses.
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
