/*
 * Forwards a click on a reply row to the note editor listener with the reply item captured when
 * this listener was built, so each row reports its own item; nothing happens when the listener is
 * null.
 */
package com.pspdfkit.framework;

import android.view.View;

import com.pspdfkit.framework.NoteEditorContract.NoteEditorListener;

public final class NoteItemClickListener implements View.OnClickListener {
    final NoteEditorViewHolder holder;
    final NoteEditorListener listener;
    final AnnotationReplyItem item;

    public NoteItemClickListener(NoteEditorViewHolder holder, NoteEditorListener listener, AnnotationReplyItem annotationReplyItem) {
        this.holder = holder;
        this.listener = listener;
        this.item = annotationReplyItem;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onItemClicked(item);
        }
    }
}
