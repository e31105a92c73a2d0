package android.support.v7.widget;

import android.view.View;

/**
 * A view holder that hears each time the recycler view binds it to a position (the bound flag
 * being set), so that state kept outside the adapter, such as the thumbnail grid's page
 * selection, can follow the holder to its new position. It lives in the recycler view's package
 * to see the holder's flags.
 */
public abstract class PdfViewHolderBindDirtyReporter extends RecyclerView.ViewHolder {

    public PdfViewHolderBindDirtyReporter(View itemView) {
        super(itemView);
    }

    @Override
    void setFlags(int flags, int mask) {
        super.setFlags(flags, mask);
        if ((mask & FLAG_BOUND) != 0 && (flags & FLAG_BOUND) != 0) {
            onViewHolderBindDirty();
        }
    }

    /** Called after the holder was bound to a (new) position. */
    protected abstract void onViewHolderBindDirty();
}
