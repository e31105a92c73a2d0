/*
 * Defines the interfaces that connect the note editor's views, presenter and data model. The model
 * exposes the selected annotation, its replies through an RxJava Single, review summaries and
 * style colors. The presenter extends the listener, so it receives the clicks, focus and selection
 * events from the UI. ToolbarView extends NoteListView, so one view implementation takes both list
 * and toolbar updates. Toolbar items are plain int constants, while reply options and statuses
 * carry their menu, icon and string resource ids.
 */
package com.pspdfkit.framework;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;

import io.reactivex.Single;

import java.util.List;

public interface NoteEditorContract {

    public interface ToolbarView extends NoteListView {

        /**
         * Toolbar item types, kept as int constants.
         */
        static final class ToolbarItemType {
            public static final int UNDO = 1;
            public static final int REDO = 2;
            public static final int DELETE = 3;
            public static final int BACK = 4;
            public static final int CLOSE = 5;
            /**
             * Private so that callers cannot change it; values() hands out a clone instead.
             */
            private static final int[] VALUES = {UNDO, REDO, DELETE, BACK, CLOSE};

            public static int[] values() {
                return VALUES.clone();
            }

            /**
             * Protected constructor; the class holds only constants, and values() is static.
             */
            protected ToolbarItemType() {}
        }

        public void setPresenter(NoteEditorPresenter presenter);

        public void setToolbarTitle(String title);

        public void setToolbarTitle(int titleRes);

        /**
         * The int type arguments in these toolbar methods take the ToolbarItemType constants.
         */
        public void setToolbarItemVisible(int type, boolean visible);

        public void setToolbarItemEnabled(int type, boolean enabled);

        public void setToolbarItemDisplayed(int type);

        public void setStatusBarColor(int color);

        public void setToolbarForegroundColor(int color);

        public void showMessage(String message);

        public void showLoading();

        public void hideLoading();

        public void showEmptyState();

        public void showReplyEditor(AnnotationReplyItem item);

        public void scrollToBottom();

        public void clearFocus();

        public void setToolbarItemActive(int type, boolean active);
    }

    public interface NoteListView {
        /**
         * Used to determine which options should be shown in the editor for a selected reply.
         */
        enum ReplyOption {
            SHARE(R.id.pspdf__note_editor_option_share),
            SET_STATUS(R.id.pspdf__note_editor_option_set_reply_status),
            DELETE(R.id.pspdf__note_editor_option_delete_reply);

            /**
             * Resource id that ties each option to its menu item.
             */
            public final int menuItemId;

            ReplyOption(int menuItemId) {
                this.menuItemId = menuItemId;
            }
        }

        enum ReplyStatus {
            ACCEPTED(R.drawable.pspdf__ic_status_accepted, R.string.pspdf__reply_status_accepted),
            REJECTED(R.drawable.pspdf__ic_status_rejected, R.string.pspdf__reply_status_rejected),
            CANCELLED(R.drawable.pspdf__ic_status_cancelled, R.string.pspdf__reply_status_cancelled),
            COMPLETED(R.drawable.pspdf__ic_status_completed, R.string.pspdf__reply_status_completed),
            NONE(R.drawable.pspdf__ic_status_clear, R.string.pspdf__reply_status_none);

            /**
             * Drawable and string resource ids used to display the status.
             */
            public final int iconRes;
            public final int titleRes;

            ReplyStatus(int iconRes, int titleRes) {
                this.iconRes = iconRes;
                this.titleRes = titleRes;
            }
        }

        void setAnnotationItems(List<AnnotationReplyItem> items, boolean isPreviousRepliesLoaded);

        void addAnnotationItem(AnnotationReplyItem item);

        List<AnnotationReplyItem> getAnnotationContentItems();

        void setAnnotationItemSelected(AnnotationReplyItem item, boolean selected);

        void removeAnnotationItem(AnnotationReplyItem item);

        void clearAnnotationItems();

        void setAddNewReplyBoxDisplayed(boolean displayed);

        boolean isEmpty();

        void setStyleBoxDisplayed(boolean shouldShow);

        void setStyleBoxExpanded(boolean isExpanded);

        void setStyleBoxText(int textResId);

        void setStyleBoxPickerColors(List<NoteAnnotationModel.PickerColor> pickerColors);

        void setStyleBoxSelectedIcon(String iconName);

        void setStyleBoxSelectedColor(NoteAnnotationModel.PickerColor selectedColor);

    }

    /**
     * Contract for receiving list item related events from the UI.
     */
    public interface NoteEditorListener {

        void onStyleBoxColorSelected(NoteAnnotationModel.PickerColor color);

        void onItemClicked(AnnotationReplyItem item);

        /**
         * Called when a reply's content editor gains focus.
         */
        void onContentFocused();

        void onReplyOptionSelected(AnnotationReplyItem item, NoteListView.ReplyOption option);

        void onStyleBoxOptionSelected(StyleBoxContent.StyleBoxOption option);

        void onStyleBoxClicked();
    }

    /**
     * Adds editor-level events to the listener callbacks: finishing an edit, dismissing the
     * toolbar and changing a reply's status.
     */
    public interface NoteEditorPresenter extends NoteEditorListener {
        void onEditingFinished();

        void onToolbarDismissed();

        void onReplyStatusChanged(AnnotationReplyItem item, NoteListView.ReplyStatus status);

        /**
         * Takes the reply's int id, the value AnnotationReplyItem.getId returns, rather than the
         * item itself.
         */
        void onStatusSelected(int replyItemId);
    }

    public interface NoteAnnotationModel {
        Annotation getSelectedAnnotation();

        void selectAnnotation(Annotation annotation);

        boolean isEditable();

        boolean isReplyAllowed();

        boolean isStatusVisible();

        /**
         * Replies arrive through a Single, so callers subscribe to get the list instead of reading
         * it directly.
         */
        Single<List<Annotation>> getReplies();

        String getAuthorName();

        int getReplyCount();

        Annotation getAnnotation();

        AnnotationReviewSummary getReviewSummary(Annotation replyAnnotation);

        void applyStateChange(Annotation reply, AnnotationStateChange stateChange);

        void refresh();

        List<PickerColor> getStyleBoxColors();

        /**
         * Pairs a color int with the icon resource shown for it; both fields are final. It does
         * not override equals, so two instances with equal fields are distinct objects in
         * comparisons and collection lookups.
         */
        final static class PickerColor {
            public final int color;
            public final int iconResId;

            public PickerColor(int color, int iconResId) {
                this.color = color;
                this.iconResId = iconResId;
            }
        }
    }

    interface Checkable2 {
        boolean isChecked();
    }
}
