/*
 * Opens a popup of reply actions anchored to the row's options button and reports the chosen
 * action, with the reply item captured at construction, to the note editor listener. The menu
 * comes from a resource, and only the actions in the given option set are made visible. Choosing
 * any entry first takes focus from the content editor and hides the keyboard.
 */
package com.pspdfkit.framework;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.pspdfkit.R;
import com.pspdfkit.framework.NoteEditorContract.NoteEditorListener;
import com.pspdfkit.framework.NoteEditorContract.NoteListView.ReplyOption;

import java.util.Set;

public final class NoteOptionsClickListener implements View.OnClickListener {
    final NoteEditorViewHolder holder;
    final Set options;
    final NoteEditorListener listener;
    final AnnotationReplyItem item;

    public NoteOptionsClickListener(NoteEditorViewHolder holder, Set options, NoteEditorListener listener, AnnotationReplyItem item) {
        this.holder = holder;
        this.options = options;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu optionsItemMenu = new PopupMenu(holder.itemView.getContext(), holder.optionsButton);
        optionsItemMenu.getMenuInflater().inflate(R.menu.pspdf__menu_note_annotation_editor_options, optionsItemMenu.getMenu());
        // Each element is cast to ReplyOption, so a value of another type throws; an option whose
        // menu item id is not in the inflated menu is skipped.
        for (ReplyOption replyOption : (Set<ReplyOption>) options) {
            MenuItem menuItem = optionsItemMenu.getMenu().findItem(replyOption.menuItemId);
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
        }

        optionsItemMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // Focus and keyboard are cleared before the listener runs, for every entry, even
                // when the listener is null or the id unknown.
                holder.contentEditor.clearFocus();
                KeyboardUtils.hideKeyboard(holder.contentEditor);

                // Each known item id maps to one ReplyOption and returns true as handled; with no
                // listener or an unmatched id, false is returned.
                if (listener != null) {
                    if (item.getItemId() == R.id.pspdf__note_editor_option_delete_reply) {
                        // The outer class's item is named explicitly because the callback's
                        // parameter, also called item, hides it.
                        listener.onReplyOptionSelected(NoteOptionsClickListener.this.item, ReplyOption.DELETE);
                        return true;
                    } else if (item.getItemId() == R.id.pspdf__note_editor_option_set_reply_status) {
                        listener.onReplyOptionSelected(NoteOptionsClickListener.this.item, ReplyOption.SET_STATUS);
                        return true;
                    } else if (item.getItemId() == R.id.pspdf__note_editor_option_share) {
                        listener.onReplyOptionSelected(NoteOptionsClickListener.this.item, ReplyOption.SHARE);
                        return true;
                    }
                }

                return false;
            }
        });
        optionsItemMenu.show();
    }
}
