package com.pspdfkit.framework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A recycler view holder that shows one item of type {@code T}.
 */
public abstract class ViewHolderBase<T> extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
