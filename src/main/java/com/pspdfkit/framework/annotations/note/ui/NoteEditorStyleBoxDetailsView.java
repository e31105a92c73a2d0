package com.pspdfkit.framework.annotations.note.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The detail part of a note's style box (pspdf__note_item_style_box_details), shown below the
 * box header when the box is expanded. StyleBoxViewHolder only finds it by id.
 */
public class NoteEditorStyleBoxDetailsView extends LinearLayout {

    public NoteEditorStyleBoxDetailsView(Context context) {
        super(context);
    }

    public NoteEditorStyleBoxDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
