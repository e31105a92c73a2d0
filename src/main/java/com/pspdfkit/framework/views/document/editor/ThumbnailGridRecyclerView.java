package com.pspdfkit.framework.views.document.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The document editor's grid of page thumbnails.
 */
public class ThumbnailGridRecyclerView extends RecyclerView {

    /** Hears taps on the grid's pages and changes of the page selection. */
    public interface PageInteractionListener {
        void onPageClick(int position);

        void onPageLongClick(int position);

        void onPageSelectionStateChanged();
    }

    public ThumbnailGridRecyclerView(Context context) {
        super(context);
    }

    public ThumbnailGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
