/*
 * Paints a full-width band, with the given paint, over the gap that opens between list items while
 * the item animator moves them after a swipe. It reads the action state that ItemTouchCallback
 * records in onChildDraw, and it draws nothing unless that state is swipe and an animation is
 * running.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * An item decoration that fills the gap between items moved by the item animator after a swipe.
 */
public final class ReorderIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final ItemTouchCallback callback;
    public Paint paint;

    public ReorderIndicatorDecoration(final ItemTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        if (paint != null && callback.lastActionState == ItemTouchHelper.ACTION_STATE_SWIPE && parent.getItemAnimator().isRunning()) {
            final int recyclerViewWidth = parent.getWidth();
            View upperItem = null;
            View lowerItem = null;
            // The count tells us how many data items are on screen
            final int totalItems = parent.getLayoutManager().getChildCount();

            // Find the last item moved up and the first item moved down
            for (int i = 0; i < totalItems; i++) {
                // Every child on screen is scanned: upperItem ends as the last child shifted up
                // (negative translation), and lowerItem as the first child shifted down.
                final View curItem = parent.getLayoutManager().getChildAt(i);
                if (curItem.getTranslationY() < 0) {
                    upperItem = curItem;
                } else if (curItem.getTranslationY() > 0 && lowerItem == null) {
                    lowerItem = curItem;
                }
            }
            int indicatorTop = 0;
            int indicatorBottom = 0;

            // Example: an upper bottom of 300 with translation -40 and a lower top of 300 with
            // translation 60 give a band from 260 to 360. When neither item is found, the band has
            // zero height.
            if (upperItem != null && lowerItem != null) {
                indicatorTop = upperItem.getBottom() + (int)upperItem.getTranslationY();
                indicatorBottom = lowerItem.getTop() + (int)lowerItem.getTranslationY();
            } else if (upperItem != null) {
                indicatorTop = upperItem.getBottom() + (int)upperItem.getTranslationY();
                indicatorBottom = upperItem.getBottom();
            } else if (lowerItem != null) {
                indicatorTop = lowerItem.getTop();
                indicatorBottom = lowerItem.getTop() + (int)lowerItem.getTranslationY();
            }
            canvas.drawRect(0, indicatorTop, recyclerViewWidth, indicatorBottom, paint);
        }
    }
}
