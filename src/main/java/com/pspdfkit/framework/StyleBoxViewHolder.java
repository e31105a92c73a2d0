/*
 * Holds the views of the style box row, looked up once by id when the holder is created. These are
 * the card, the header with its preview image, style text and chevron, and the detail area with
 * its details view.
 */
package com.pspdfkit.framework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.framework.annotations.note.ui.NoteEditorStyleBoxDetailsView;

public final class StyleBoxViewHolder extends ViewHolderBase<StyleBoxContent> {
    public final LinearLayout cardView;
    public final View headerView;
    public final LinearLayout detailViewRoot;
    public final ImageView previewImage;
    public final TextView currentStyleText;
    public final ImageView chevronImage;
    public final NoteEditorStyleBoxDetailsView detailsView;

    /**
     * As with the reply rows, a missing id leaves its field null, while a view of another class
     * throws ClassCastException.
     */
    public StyleBoxViewHolder(View itemView) {
        super(itemView);

        cardView = (LinearLayout)itemView.findViewById(R.id.pspdf__style_box_card);
        headerView = itemView.findViewById(R.id.pspdf__note_item_style_box_header);
        detailViewRoot = (LinearLayout)itemView.findViewById(R.id.pspdf__note_item_style_box_detail_view_root);
        previewImage = (ImageView)itemView.findViewById(R.id.pspdf__note_item_style_box_preview_image);
        currentStyleText = (TextView)itemView.findViewById(R.id.pspdf__note_item_style_box_current_style);
        chevronImage = (ImageView)itemView.findViewById(R.id.pspdf__note_item_style_box_chevron);
        detailsView = (NoteEditorStyleBoxDetailsView)itemView.findViewById(R.id.pspdf__note_item_style_box_details);
    }
}
