package com.pspdfkit.framework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.pspdfkit.framework.views.document.editor.ThumbnailGridRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Manages the multi-selection state of pages in the thumbnail grid and keeps the view holders in sync with it.
 */
public final class PageSelectionManager {

  private static final String LT = "PSPDFKit.ThumbnailGridPageSelectionManager";

  @Nullable public ThumbnailGridRecyclerView.PageInteractionListener listener;

  /** Whether we are in selection mode currently. */
  private boolean selectionMode;

  @NonNull final ViewHolderCache viewHolderCache = new ViewHolderCache();

  /** List of integer positions that are currently selected. */
  @NonNull public final HashSet<Integer> selectedPositions = new HashSet<>();

  /** Whether updating the activated state of thumbnails is currently disabled. */
  public boolean activationDisabled;

  /** Position of page to highlight when the thumbnail is next displayed. Resets to -1 when consumed. */
  int pendingHighlightPosition = -1;

  /** Enables or disables selection mode. Leaving selection mode clears the selection. */
  public void setSelectionMode(boolean newSelectionMode) {
    selectionMode = newSelectionMode;
    if (!selectionMode) {
      clearSelection();
    } else {
      updateAllHolders();
    }
  }

  public void clearSelection() {
    selectedPositions.clear();
    updateAllHolders();
    if (listener != null) {
      listener.onPageSelectionStateChanged();
    }
  }

  public void toggleHolderSelection(@NonNull PageViewHolder holder) {
    if (selectionMode) {
      boolean newState = !selectedPositions.contains(holder.getAdapterPosition());
      if (newState) {
        selectedPositions.add(holder.getAdapterPosition());
      } else {
        selectedPositions.remove(holder.getAdapterPosition());
      }
      if (listener != null) {
        listener.onPageSelectionStateChanged();
      }
      updateHolderState(holder);
    }
  }

  public void togglePositionSelection(int position) {
    PageViewHolder holder = viewHolderCache.getHolder(position);
    if (holder != null) {
      toggleHolderSelection(holder);
    } else {
      Logger2.log(1, LT, "Could not toggle selection for view holder at position " + position + " since" + "no view holder for that position was known.", new Object[0]);
    }
  }

  /** Updates the state of all known view holders. */
  private void updateAllHolders() {
    List<PageViewHolder> holdersList = viewHolderCache.getHoldersList();
    for (PageViewHolder holder : holdersList) {
      updateHolderState(holder);
    }
  }

  /** Syncs the selection mode indicators and the activated state of the given view holder with the current state. */
  void updateHolderState(@NonNull PageViewHolder holder) {
    final boolean selectionModeChanged = holder.selected != selectionMode;
    holder.selected = selectionMode;
    if (selectionModeChanged) {
      ThumbnailGridItemView itemView = (ThumbnailGridItemView) holder.itemView;
      boolean inSelectionMode = holder.selected;
      itemView.selectionIndicator.setVisibility(View.VISIBLE);
      ThumbnailGridItemView.setViewVisible(itemView.defaultIndicator, !inSelectionMode);
      if (inSelectionMode) {
        itemView.selectionIndicator.animate().alpha(1.0F).setDuration(150L).scaleX(1.0F).scaleY(1.0F)
            .setInterpolator(new OvershootInterpolator(10.0F)).start();
      } else {
        ThumbnailGridItemView.setViewVisible(itemView.selectionIndicator, false);
      }
    }
    // Try to update the selected state.
    if (holder.getAdapterPosition() >= 0 && !activationDisabled) {
      boolean gridActivated = selectedPositions.contains(holder.getAdapterPosition());
      if (((ThumbnailGridItemView) holder.itemView).isActivated() != gridActivated) {
        ((ThumbnailGridItemView) holder.itemView).setActivated(gridActivated);
      }
    }
  }


  /** Internal cache of weak references. Entries whose holder no longer matches its position are dropped on access. */
  final class ViewHolderCache {

    final SparseArray<WeakReference<PageViewHolder>> holders = new SparseArray<>();

    void setHolder(@NonNull PageViewHolder holder) {
      holders.put(holder.getAdapterPosition(), new WeakReference<>(holder));
      // Highlight the thumbnail once if it is the one waiting to be highlighted.
      if (pendingHighlightPosition != -1 && holder.getAdapterPosition() == pendingHighlightPosition) {
        ((ThumbnailGridItemView) holder.itemView).setHighlighted(true);
        pendingHighlightPosition = -1;
      }
    }

    @Nullable PageViewHolder getHolder(int position) {
      WeakReference<PageViewHolder> holderRef = holders.get(position);

      PageViewHolder holder = null;
      if (holderRef != null) {
        holder = holderRef.get();
        if (holder == null || holder.getAdapterPosition() != position) {
          holders.remove(position);
          holder = null;
        }
      }
      return holder;
    }

    @NonNull List<PageViewHolder> getHoldersList() {
      int size = holders.size();
      // Keys are copied first, since getHolder() may remove stale entries while iterating.
      int[] keys = new int[size];
      for (int i = 0; i < size; ++i) {
        keys[i] = holders.keyAt(i);
      }
      ArrayList<PageViewHolder> result = new ArrayList<>(size);
      for (int key : keys) {
        PageViewHolder holder = getHolder(key);
        if (holder != null) {
          result.add(holder);
        }
      }
      return result;
    }

  }

}
