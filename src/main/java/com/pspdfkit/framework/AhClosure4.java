package com.pspdfkit.framework;

public final class AhClosure4 implements Runnable {
    final NoteEditorViewHolder holder;

    public AhClosure4(NoteEditorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        KeyboardUtils.showKeyboard(holder.contentEditor, 2);
    }
}
