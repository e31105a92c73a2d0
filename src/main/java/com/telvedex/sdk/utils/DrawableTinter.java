/*
 * Loads a drawable resource and tints it with a color resource, returning null when the drawable
 * cannot be loaded.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableTinter {
    public static Drawable getTintedDrawable(Context context, int parentDrawableId, int tintColorId){
        Drawable retDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, parentDrawableId);
        if(retDrawable != null) {
            // Mutating first keeps the color filter on this drawable's own state instead of the
            // constant state shared with other drawables from the same resource.
            retDrawable.mutate();
            // SRC_ATOP paints the tint only over the drawable's opaque pixels, so its shape and
            // transparency are kept.
            retDrawable.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, tintColorId), PorterDuff.Mode.SRC_ATOP);
        }

        return retDrawable;
    }
}
