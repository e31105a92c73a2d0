/*
 * Holds the views of one reply row in the note editor list, looked up once by id when the holder
 * is created so that binding code can use them directly. A static helper joins author names into a
 * comma-separated string. The inner text watcher copies every edit in the row's content field back
 * into the reply item it was created with.
 */
package com.pspdfkit.framework;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;

import java.util.List;

public final class NoteEditorViewHolder extends ViewHolderBase<AnnotationReplyItem> {
    /**
     * Starts false; this class never reads or changes it, so the code that binds rows owns its
     * value.
     */
    public boolean statusExpanded = false;

    public final TextView authorName;
    public final TextView createdDate;
    public final ImageView optionsButton;
    public final EditText contentEditor;
    public final LinearLayout reviewsLayout;
    public final LinearLayout reviewStateListLayout;
    public final LinearLayout statusDetailsLayout;
    /**
     * The four review statuses each get the same trio of views: a status text, an authors label
     * and a text box for the author names.
     */
    public final TextView acceptedStatusText;
    public final TextView completedStatusText;
    public final TextView cancelledStatusText;
    public final TextView rejectedStatusText;
    public final TextView acceptedAuthorsLabel;
    public final TextView completedAuthorsLabel;
    public final TextView cancelledAuthorsLabel;
    public final TextView rejectedAuthorsLabel;
    public final TextView acceptedAuthorsTextBox;
    public final TextView completedAuthorsTextBox;
    public final TextView cancelledAuthorsTextBox;
    public final TextView rejectedAuthorsTextBox;

    /**
     * An id missing from the layout leaves its field null, since casting null succeeds; a view of
     * another class under an id throws ClassCastException here.
     */
    public NoteEditorViewHolder(View itemView) {
        super(itemView);

        authorName = (TextView)itemView.findViewById(R.id.pspdf__note_editor_item_author_name);
        createdDate = (TextView)itemView.findViewById(R.id.pspdf__note_editor_item_created_date);
        optionsButton = (ImageView)itemView.findViewById(R.id.pspdf__note_editor_item_options_item);
        contentEditor = (EditText)itemView.findViewById(R.id.pspdf__note_editor_item_content);
        reviewsLayout = (LinearLayout)itemView.findViewById(R.id.pspdf__note_item_reviews_layout);
        reviewStateListLayout = (LinearLayout)itemView.findViewById(R.id.pspdf__note_item_review_state_list_layout);
        statusDetailsLayout = (LinearLayout)itemView.findViewById(R.id.pspdf__note_item_status_details);
        acceptedStatusText = (TextView)itemView.findViewById(R.id.pspdf__note_status_accepted_text_view);
        completedStatusText = (TextView)itemView.findViewById(R.id.pspdf__note_status_completed_text_view);
        cancelledStatusText = (TextView)itemView.findViewById(R.id.pspdf__note_status_cancelled_text_view);
        rejectedStatusText = (TextView)itemView.findViewById(R.id.pspdf__note_status_rejected_text_view);
        acceptedAuthorsLabel = (TextView)itemView.findViewById(R.id.pspdf__accepted_authors_label);
        completedAuthorsLabel = (TextView)itemView.findViewById(R.id.pspdf__completed_authors_label);
        cancelledAuthorsLabel = (TextView)itemView.findViewById(R.id.pspdf__cancelled_authors_label);
        rejectedAuthorsLabel = (TextView)itemView.findViewById(R.id.pspdf__rejected_authors_label);
        acceptedAuthorsTextBox = (TextView)itemView.findViewById(R.id.pspdf__accepted_authors_text_box);
        completedAuthorsTextBox = (TextView)itemView.findViewById(R.id.pspdf__completed_authors_text_box);
        cancelledAuthorsTextBox = (TextView)itemView.findViewById(R.id.pspdf__cancelled_authors_text_box);
        rejectedAuthorsTextBox = (TextView)itemView.findViewById(R.id.pspdf__rejected_authors_text_box);
    }

    /**
     * Example: ["a", "b"] gives "a, b". A single element comes back without a comma and an empty
     * list gives "". A null element is appended as "null", and a null list throws
     * NullPointerException.
     */
    public static String joinWithCommas(List<String> strings) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); ++i) {
            String str = strings.get(i);
            sb.append(str);
            // The separator goes only between elements, never after the last one.
            if (i < strings.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * Inner, not static, so each watcher holds a reference to the holder that created it as well
     * as to its item.
     */
    public final class NoteTextWatcher implements TextWatcher {
        AnnotationReplyItem item;

        public NoteTextWatcher(AnnotationReplyItem item) {
            this.item = item;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copies the whole current text on every change, so the item always matches the field;
            // the target item is fixed at construction, even if the holder later shows another
            // item.
            item.setContents(s.toString());
        }

        @Override
        public final void afterTextChanged(Editable s) {}
    }
}
