/*
 * Lets a list reorder rows by long-press drag up or down and remove rows by swiping left, and
 * reports both to a Listener as adapter positions. The single swipeEnabled flag turns drag, swipe
 * and long-press start on or off together. While a row is drawn, the callback records the action
 * state for ReorderIndicatorDecoration. For leftward swipes of BookmarkViewHolder rows it also
 * paints a background and an icon under the row.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Item touch callback that allows dragging items up and down and swiping them to the left.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * A {@link ItemTouchCallback} listener interface. Use it to handle the item touch action.
     */
    public static interface Listener {
        /**
         * Triggered when the items are swapped during drag operation. You can use this method
         * to also move the models.
         * @param fromPosition Original position of the element before the move.
         * @param toPosition Position after the move.
         */
        void onMove2(int fromPosition, int toPosition);

        /**
         * Triggered when an item is swiped away.
         * @param position The position of the item swiped away.
         */
        void onSwiped2(int position);
    }

    /**
     * Receives every move and swipe and is never null-checked, so it must be non-null before any
     * gesture starts.
     */
    private final Listener listener;

    /** Icon drawn while swiping. */
    public Drawable swipeIcon;

    /** Paint used as background of items while swiping. */
    public Paint backgroundPaint;

    /** Whether the drag and swipe gestures are enabled. */
    public boolean swipeEnabled = false;

    /** Last action state passed to onChildDraw. */
    int lastActionState = ItemTouchHelper.ACTION_STATE_IDLE;

    public ItemTouchCallback(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        final int swipeFlags;
        // With swipeEnabled false both flag sets are 0, so ItemTouchHelper starts neither a drag
        // nor a swipe on any row.
        if (swipeEnabled) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT;
        } else {
            dragFlags = 0;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        // The move is always accepted. The listener gets the dragged holder's adapter position and
        // the target's adapter position.
        listener.onMove2(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return swipeEnabled;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int swipeDir) {
        listener.onSwiped2(viewHolder.getAdapterPosition());
    }

    /**
     * Draw a custom background while swiping.
     */
    @Override
    public final void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        // Stored before any drawing and for every holder type, so the decoration sees the latest
        // state even for rows that get no custom background.
        lastActionState = actionState;
        if (dX < 0 && viewHolder instanceof BookmarkListAdapter.BookmarkViewHolder) {
            final BookmarkListAdapter.BookmarkViewHolder holder = (BookmarkListAdapter.BookmarkViewHolder)viewHolder;

            // Draw the background.
            if (backgroundPaint != null) {
                // The background covers the whole item bounds, not only the area uncovered by dX.
                c.drawRect(holder.itemView.getLeft(), holder.itemView.getTop(), holder.itemView.getRight(),
                        holder.itemView.getBottom(), backgroundPaint);
            }
            // Draw the icon.
            if (swipeIcon != null) {
                // The icon sits 8 dp inside the item's right edge and is centered vertically. For
                // example, an item with top 100 and height 60 and a 24 px icon gives bounds from
                // 118 to 142.
                final int itemHeight = holder.itemView.getHeight();
                final int iconMargin = ViewUtils.dpToPx(recyclerView.getContext(), 8);
                final int iconVertical = holder.itemView.getTop() + itemHeight / 2;
                final int iconRight = holder.itemView.getRight() - iconMargin;
                final int iconLeft = iconRight - swipeIcon.getIntrinsicWidth();
                swipeIcon.setBounds(iconLeft, iconVertical - swipeIcon.getIntrinsicHeight() / 2, iconRight, iconVertical + swipeIcon.getIntrinsicHeight() / 2);
                swipeIcon.draw(c);
            }
        }
        // Draw the list item itself on top.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
