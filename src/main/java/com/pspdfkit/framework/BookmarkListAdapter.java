/*
 * Shows bookmarks in a RecyclerView list and forwards row taps to a BookmarkListener. Each row has
 * a title, a page subtitle and a drag handle that is visible only in edit mode. Drag and swipe
 * callbacks from ItemTouchCallback reorder or remove entries in the bookmarks list in place. A
 * drag only sets a flag. The full order is reported to the listener, one onBookmarkMoved call per
 * bookmark, when edit mode is switched off or a swipe happens. Callers set the public colour
 * fields and assign the bookmarks list directly, and that list must accept changes; the initial
 * Collections.emptyList() does not.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.bookmarks.Bookmark;

import java.util.Collections;
import java.util.List;

public final class BookmarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchCallback.Listener {
    public int backgroundColor;
    public List<Bookmark> bookmarks;
    private Context context;
    private boolean editMode = false;
    /**
     * Set by onMove2 and cleared only when edit mode is turned on. While it is set, a swipe or
     * leaving edit mode reports the whole order again.
     */
    private boolean orderChanged = false;
    private BookmarkListener listener;
    public int infoColor;
    public int titleColor;

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView dragHandle;
        public final TextView subtitle;
        public final TextView title;

        BookmarkViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.pspdf__bookmark_list_item_title);
            this.subtitle = (TextView) view.findViewById(R.id.pspdf__bookmark_list_item_subtext);
            this.dragHandle = (ImageView) view.findViewById(R.id.pspdf__bookmark_list_drag_handle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (BookmarkListAdapter.this.listener != null) {
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // rebound, so a tap in that window is ignored instead of indexing the list
                        // with -1.
                        int adapterPosition = BookmarkViewHolder.this.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            BookmarkListAdapter.this.listener.onBookmarkClick((Bookmark) BookmarkListAdapter.this.bookmarks.get(adapterPosition), adapterPosition);
                        }
                    }
                }
            });
        }
    }

    /**
     * The int in onBookmarkClick is the adapter position. The int in onBookmarkMoved is the
     * bookmark's current index. shouldRemoveBookmark decides whether a swiped row is really
     * deleted.
     */
    public interface BookmarkListener {
        void onBookmarkClick(Bookmark bookmark, int i);

        void onBookmarkMoved(Bookmark bookmark, int i);

        boolean shouldRemoveBookmark(Bookmark bookmark);
    }

    public BookmarkListAdapter(Context context2, BookmarkListener bookmarkListener) {
        this.context = context2;
        this.bookmarks = Collections.emptyList();
        this.listener = bookmarkListener;
        // Stable ids from getItemId let RecyclerView keep each row's identity across moves.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the hash code of the bookmark's UUID widened to long, so two UUIDs with equal
        // hash codes share an id.
        return (long) ((Bookmark) this.bookmarks.get(i)).getUuid().hashCode();
    }

    @Override
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BookmarkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pspdf__outline_bookmarks_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        Bookmark bookmark = (Bookmark) this.bookmarks.get(i);
        // An unnamed bookmark shows only the page label, vertically centred. A named one shows the
        // name on top and the page label below it. The label gets pageIndex + 1, so page index 0
        // is shown as page 1.
        if (bookmark.getName() == null) {
            bookmarkViewHolder.subtitle.setVisibility(View.GONE);
            TextView textView = bookmarkViewHolder.title;
            i2 = R.string.pspdf__annotation_list_page;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(bookmark.getPageIndex().intValue() + 1);
            textView.setText(StringResources.getFormattedString(context, i2, bookmarkViewHolder.title, objArr));
            bookmarkViewHolder.title.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            bookmarkViewHolder.subtitle.setVisibility(View.VISIBLE);
            bookmarkViewHolder.title.setText(bookmark.getName());
            TextView textView2 = bookmarkViewHolder.subtitle;
            i2 = R.string.pspdf__annotation_list_page;
            Object[] objArr2 = new Object[1];
            objArr2[0] = Integer.valueOf(bookmark.getPageIndex().intValue() + 1);
            textView2.setText(StringResources.getFormattedString(context, i2, bookmarkViewHolder.subtitle, objArr2));
            bookmarkViewHolder.title.setGravity(Gravity.BOTTOM);
            bookmarkViewHolder.subtitle.setGravity(Gravity.TOP);
        }
        bookmarkViewHolder.itemView.setBackgroundColor(this.backgroundColor);
        bookmarkViewHolder.title.setTextColor(this.titleColor);
        bookmarkViewHolder.subtitle.setTextColor(this.infoColor);
        // 0 and 8 are View.VISIBLE and View.GONE.
        bookmarkViewHolder.dragHandle.setVisibility(this.editMode ? 0 : 8);
    }

    @Override
    public final void onMove2(int i, int i2) {
        if (i < i2) {
            int i3 = i;
            while (i3 < i2) {
                int i4 = i3 + 1;
                Collections.swap(this.bookmarks, i3, i4);
                i3 = i4;
            }
        } else {
            for (int i5 = i; i5 > i2; i5--) {
                Collections.swap(this.bookmarks, i5, i5 - 1);
            }
        }
        notifyItemMoved(i, i2);
        this.orderChanged = true;
    }

    @Override
    public final void onSwiped2(int i) {
        // A pending reorder is reported before the removal, so the listener sees indexes for the
        // order that still contains the swiped item.
        if (this.orderChanged) {
            commitOrder();
        }
        Bookmark bookmark = (Bookmark) this.bookmarks.get(i);
        if (this.listener != null && this.listener.shouldRemoveBookmark(bookmark)) {
            this.bookmarks.remove(i);
            notifyItemRemoved(i);
        } else {
            // When the listener is null or declines, the row is rebound so the swiped view
            // returns.
            notifyItemChanged(i);
        }
    }

    /**
     * Each real toggle rebinds every row to show or hide the drag handles. Entering edit mode
     * resets the reorder flag. Leaving it reports the order only if a drag happened.
     */
    public final void setEditMode(boolean editMode) {
        if (editMode != this.editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
            if (editMode) {
                this.orderChanged = false;
            } else if (this.orderChanged) {
                commitOrder();
            }
        }
    }

    /**
     * Reports every bookmark with its current index from 0 upward, including ones that did not
     * move. Nothing is reported without a listener.
     */
    private void commitOrder() {
        if (this.listener != null) {
            for (int i = 0; i < this.bookmarks.size(); i++) {
                this.listener.onBookmarkMoved((Bookmark) this.bookmarks.get(i), i);
            }
        }
    }
}
