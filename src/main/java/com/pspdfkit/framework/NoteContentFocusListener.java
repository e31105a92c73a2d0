/*
 * Tells the note editor listener when the note's content field gains focus; a focus loss or a null
 * listener does nothing.
 */
package com.pspdfkit.framework;

import android.view.View;

import com.pspdfkit.framework.NoteEditorContract.NoteEditorListener;

public final class NoteContentFocusListener implements View.OnFocusChangeListener {
    final NoteEditorViewHolder holder;
    final NoteEditorListener listener;

    public NoteContentFocusListener(NoteEditorViewHolder holder, NoteEditorListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onFocusChange(View v, boolean b) {
        // Only a gain of focus (b true) is reported.
        if (listener != null && b) {
            listener.onContentFocused();
        }
    }
}
