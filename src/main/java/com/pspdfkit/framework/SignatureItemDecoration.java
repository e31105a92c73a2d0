/*
 * The constructor fixes the paint colour and the strip height once, and onDrawOver reuses them on
 * every frame, drawing after the rows so the strips lie on top of them.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin divider under each row of the signature list but the last.
 */
final class SignatureItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    SignatureItemDecoration(Context context) {
        paint.setColor(Color.argb(0x1f, 0, 0, 0));
        // Half of what ViewUtils.dpToPx returns for 1, by integer division and never below 1: a
        // value of 3 gives 1 and a value of 4 gives 2.
        height = Math.max(1, ViewUtils.dpToPx(context, 1) / 2);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The bound stops before the last child view; with no children it is -1, so nothing is
        // drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
