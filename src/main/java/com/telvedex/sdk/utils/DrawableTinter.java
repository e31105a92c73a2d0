package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableTinter {
    public static Drawable getTintedDrawable(Context context, int parentDrawableId, int tintColorId){
        Drawable retDrawable = android.support.v7.c.a.b.b(context, parentDrawableId);
        if(retDrawable != null) {
            retDrawable.mutate();
            retDrawable.setColorFilter(android.support.v4.a.a_2.c(context, tintColorId), PorterDuff.Mode.SRC_ATOP);
        }

        return retDrawable;
    }
}
