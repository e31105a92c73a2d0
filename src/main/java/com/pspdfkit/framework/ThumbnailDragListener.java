package com.pspdfkit.framework;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * Events which are triggered during ongoing or completed changes to a thumbnail list.
 */
public interface ThumbnailDragListener {

  /**
   * Called when a thumbnail's drag animation begins.
   *
   * @param viewHolder the view holder for the item whose dragged has started.
   */
  void onDragStarted(@NonNull RecyclerView.ViewHolder viewHolder);

  /**
   * Called after an item has been moved in the list.
   *
   * @param source the view holder for the item that was moved.
   * @param target the view holder for the new position of the item that was moved.
   */
  void onItemMoved(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target);

  /**
   * Called when a thumbnail's drag animation has ended and it has been released in a new position.
   *
   * @param viewHolder The view holder which was released.
   */
  void onDragEnded(@NonNull RecyclerView.ViewHolder viewHolder);

}
