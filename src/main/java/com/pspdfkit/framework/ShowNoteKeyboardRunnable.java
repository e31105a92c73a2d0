/*
 * Runnable that, when run, shows the soft keyboard for the content editor of the note editor
 * holder it was given.
 */
package com.pspdfkit.framework;

public final class ShowNoteKeyboardRunnable implements Runnable {
    final NoteEditorViewHolder holder;

    public ShowNoteKeyboardRunnable(NoteEditorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        KeyboardUtils.showKeyboard(holder.contentEditor, 2);
    }
}
