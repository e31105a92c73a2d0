package com.pspdfkit.framework;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PdfViewHolderBindDirtyReporter;
import android.view.View;

import com.pspdfkit.framework.views.document.editor.ThumbnailGridRecyclerView;

import io.reactivex.disposables.Disposable;

/**
 * View holder for a page thumbnail in the thumbnail grid.
 */
public final class PageViewHolder extends PdfViewHolderBindDirtyReporter implements View.OnClickListener, View.OnLongClickListener {

  @Nullable public Bitmap thumbnail;

  public Disposable loadDisposable;

  boolean selected = false;

  @Nullable public final ThumbnailGridRecyclerView.PageInteractionListener listener;

  @NonNull public final PageSelectionManager selectionManager;


  /**
   * Create view holder instance, attaches view to listeners.
   *
   * @param itemView         Our item view.
   * @param listener         Our listener.
   * @param selectionManager Selection manager for this thumbnail list.
   */
  public PageViewHolder(@NonNull View itemView, @Nullable ThumbnailGridRecyclerView.PageInteractionListener listener, @NonNull PageSelectionManager selectionManager) {
    super(itemView);
    this.listener = listener;
    this.selectionManager = selectionManager;
    itemView.setOnClickListener(this);
    itemView.setOnLongClickListener(this);
  }

  @Override protected void onViewHolderBindDirty() {
    // Notify selection manager that this view is the active holder for this position.
    selectionManager.viewHolderCache.setHolder(this);
    // Tell the selection manager we have changed. This will update our UI.
    selectionManager.updateHolderState(this);
  }

  @Override public void onClick(@NonNull View v) {
    if (selected) {
      selectionManager.toggleHolderSelection(this);
      if (listener != null) {
        listener.onPageSelectionStateChanged();
      }
    } else {
      if (listener != null) {
        listener.onPageClick(getAdapterPosition());
      }
    }
  }

  @Override public boolean onLongClick(@NonNull View v) {
    if (!selected) {
      if (listener != null) {
        listener.onPageLongClick(getAdapterPosition());
      }
    }
    return true;
  }
}
