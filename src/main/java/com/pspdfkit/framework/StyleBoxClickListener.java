/*
 * Click handler that passes each click on a style box on to the note editor listener's style-box
 * callback.
 */
package com.pspdfkit.framework;

import android.view.View;

import com.pspdfkit.framework.NoteEditorContract.NoteEditorListener;

public final class StyleBoxClickListener implements View.OnClickListener {
    final StyleBoxViewHolder holder;
    final NoteEditorListener listener;

    public StyleBoxClickListener(StyleBoxViewHolder holder, NoteEditorListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The listener may be null, and then the click is ignored instead of throwing.
        if (listener != null) {
            listener.onStyleBoxClicked();
        }
    }
}
