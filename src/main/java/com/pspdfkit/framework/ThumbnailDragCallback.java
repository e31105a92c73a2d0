package com.pspdfkit.framework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * A {@link ItemTouchHelper.Callback} implementation for thumbnail drag events.
 */
public final class ThumbnailDragCallback extends ItemTouchHelper.Callback {

  @NonNull private final ThumbnailDragListener listener;

  /**
   * Creates a new instance of the class.
   *
   * @param listener The listener for drag events.
   */
  public ThumbnailDragCallback(@NonNull ThumbnailDragListener listener) {
    this.listener = listener;
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    // We support moving in all directions and disable swiping to dismiss.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
    // Items are only moved when source and target are of the same view type.
    if (source.getItemViewType() == target.getItemViewType()) {
      listener.onItemMoved(source, target);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    // Nothing to do as swipe is not enabled.
  }

  @Override
  public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      listener.onDragStarted(viewHolder);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    listener.onDragEnded(viewHolder);
  }

}
