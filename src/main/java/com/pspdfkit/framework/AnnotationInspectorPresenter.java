/*
 * Connects a note annotation model, which supplies a root annotation, permissions and review
 * summaries, to an optional toolbar view and turns view events into model changes. The view is a
 * public field set from outside, and every view call is guarded by a null check, so the presenter
 * keeps working while detached. updateItems builds one item for the root and, when status is
 * visible, one per reply in the annotations list, which AnnotationListConsumer refills before
 * calling updateItems. Changes to the root annotation are wrapped in beginEdit/endEdit on the edit
 * session so the listener records them. findAnnotation maps view items back to annotations by
 * object number.
 */
package com.pspdfkit.framework;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.framework.NoteEditorContract.Checkable2;
import com.pspdfkit.framework.NoteEditorContract.NoteAnnotationModel;
import com.pspdfkit.framework.NoteEditorContract.NoteAnnotationModel.PickerColor;
import com.pspdfkit.framework.NoteEditorContract.NoteEditorPresenter;
import com.pspdfkit.framework.NoteEditorContract.NoteListView;
import com.pspdfkit.framework.NoteEditorContract.ToolbarView;
import com.pspdfkit.framework.NoteEditorContract.ToolbarView.ToolbarItemType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *  The AnnotationInspectorPresenter is the glue between the shown annotations and
 *  the note annotation model. It updates the view and informs the model about
 *  user actions.
 */
public final class AnnotationInspectorPresenter implements NoteEditorPresenter {
    @NonNull public final NoteAnnotationModel model;
    @Nullable public ToolbarView view;
    /**
     * The root annotation, taken from the model once at construction; findAnnotation checks it
     * before the replies.
     */
    @NonNull public Annotation annotation;
    /**
     * Reply annotations, package-private so AnnotationListConsumer can replace its contents
     * wholesale.
     */
    @NonNull List<Annotation> annotations;
    @NonNull private final EditRecordedListener dataManager;
    /**
     * Created for the root annotation only, so edits to replies made here are not bracketed by it.
     */
    @NonNull public final AnnotationEditSession modificationTracker;

    // Has the annotation been deleted?
    public boolean deleted = false;

    public AnnotationInspectorPresenter(@NonNull NoteAnnotationModel model, @NonNull EditRecordedListener dataManager) {
        this.model = model;
        this.annotation = model.getAnnotation();
        this.annotations = new ArrayList<>();
        this.dataManager = dataManager;
        this.modificationTracker = AnnotationEditSession.create(this.annotation, this.dataManager);
    }

    /**
     * Rebuilds the full item list; the root item is always first, so the list is never empty.
     */
    public void updateItems() {
        List<AnnotationReplyItem> replies = new ArrayList<>();
        final Annotation annotation = this.annotation;
        AnnotationReviewSummary status = model.isStatusVisible() ? model.getReviewSummary(this.annotation) : null;
        Set<NoteListView.ReplyOption> options = new HashSet<>();
        options.add(NoteListView.ReplyOption.SHARE);
        // SHARE is always offered on the root, while SET_STATUS needs both status visibility and
        // reply permission.
        if (model.isStatusVisible() && model.isReplyAllowed()) {
            options.add(NoteListView.ReplyOption.SET_STATUS);
        }

        // A free-text root never accepts replies, even when the model allows replying.
        boolean annotationReplyable =
                model.isReplyAllowed() && this.annotation.getType() != AnnotationType.FREETEXT;

        AnnotationReplyItem replyItem =
                new AnnotationHippoItem(annotation, status, options, annotationReplyable);

        replies.add(replyItem);

        // Replies are only listed while the review status is visible.
        if (model.isStatusVisible()) {
            // Built once and shared by every reply item in this pass.
            Set<NoteListView.ReplyOption> defaultOptions = buildActions();
            for (Annotation a : this.annotations) {
                AnnotationReviewSummary replyStatus =
                        model.isStatusVisible() ? model.getReviewSummary(a) : null;
                boolean replyable = model.isReplyAllowed();

                replyItem = new AnnotationHippoItem(a, replyStatus, defaultOptions, replyable);
                replies.add(replyItem);
            }
        }

        // True only when the root is the sole item and its date text is null or empty, for example
        // when status is hidden and the root has no date text.
        boolean createNewEntry =
                replies.size() == 1 && (replies.get(0).getCreatedDate() == null || replies.get(0).getCreatedDate().length() == 0);

        if (view != null) {
            view.setAnnotationItems(replies, createNewEntry);
        }
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Nullable
    public Annotation findAnnotation(AnnotationReplyItem replyItem) {
        // Compares object numbers with the item id and returns null when nothing matches, which
        // makes the callers skip their work.
        if (annotation.getObjectNumber() != replyItem.getId()) {
            for (Annotation annotation : annotations) {
                if (annotation.getObjectNumber() == replyItem.getId()) {
                    return annotation;
                }
            }
        } else {
            return annotation;
        }

        return null;
    }

    /**
     * r is an ARGB color: the checked item gets it lightened by 0.2, and alpha is dropped before
     * contrast is measured so a translucent color is judged as it would look opaque.
     */
    public void applyColor(int r, boolean animate) {
        if (view != null) {
            view.setToolbarItemChecked(ColorUtils.lightenColor(r, 0.2f), animate);
            view.setToolbarItemEnabled(r, animate);
            int opaqueColor = Color.argb(255, Color.red(r), Color.green(r), Color.blue(r));
            // Chooses whichever of the two fixed candidate colors contrasts most with the opaque
            // toolbar color.
            int foregroundColor = ColorUtils.pickHighestContrast(-16777216, -1, opaqueColor);
            // Lowest foreground alpha that still keeps a contrast ratio of 7 against the toolbar color.
            int alpha = android.support.v4.graphics.ColorUtils.calculateMinimumAlpha(foregroundColor, opaqueColor, 7.0F);
            // calculateMinimumAlpha returns a negative value when no alpha reaches the ratio; the
            // foreground is then used unchanged.
            view.setToolbarForegroundColor(alpha >= 0
                    ? android.support.v4.graphics.ColorUtils.setAlphaComponent(foregroundColor, alpha)
                    : foregroundColor);
            view.setStatusBarColor(r);
        }
    }

    @NonNull
    public Checkable2 getState() {
        // Callers must check isViewAttached first, because a detached presenter throws here
        // instead of returning a default.
        if (view == null) {
            throw new IllegalStateException("Trying to fetch the presenter state while not subscribed to the view.");
        } else {
            return new PresenterState(view.isEmpty());
        }
    }

    @Override
    public void onEditingFinished() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onStatusSelected(int which) {
        // Only the DELETE toolbar item is handled; any other value does nothing.
        if (which == ToolbarItemType.DELETE && isViewAttached()) {
            view.hideLoading();
        }
    }

    @Override
    public void onReplyStatusChanged(
            @NonNull AnnotationReplyItem item, @NonNull NoteListView.ReplyStatus status) {
        Annotation replyAnnotation = findAnnotation(item);
        if (replyAnnotation != null) {
            AuthorState authorState = null;

            switch (status) {
                case NONE:
                    authorState = AuthorState.NONE;
                    break;
                case ACCEPTED:
                    authorState = AuthorState.ACCEPTED;
                    break;
                case REJECTED:
                    authorState = AuthorState.REJECTED;
                    break;
                case CANCELLED:
                    authorState = AuthorState.CANCELLED;
                    break;
                case COMPLETED:
                    authorState = AuthorState.COMPLETED;
                    break;
            }

            // The change is stamped with the model's author name and the current time, and the
            // summary is read back afterward, so the item shows the model's combined result rather
            // than the single status chosen.
            model.applyStateChange(
                    replyAnnotation,
                    new AnnotationStateChange(
                            model.getAuthorName(), authorState, Calendar.getInstance().getTime()));
            item.setReviewSummary(model.getReviewSummary(replyAnnotation));

            if (view != null) {
                // Re-adding the item is how the view is made to redraw it with the new summary.
                view.addAnnotationItem(item);
            }
        }
    }


    @Override
    public void onStartEditing() {
        if (view != null) {
            // Scrolling and clearing focus happen only when there are items, but the list is
            // cleared in either case.
            if (!view.isEmpty()) {
                view.scrollToBottom();
                view.clearFocus();
            }
            view.clearAnnotationItems();
        }
    }

    @Override
    public void setStyleBoxIcon(StyleBoxContent.StyleBoxOption option) {
        if (view != null) {
            view.setStyleBoxSelectedIcon(option.getLabel());
            view.setStyleBoxText(AnnotationUtils.getDisplayName(option.getLabel()));
            view.clearFocus();
            view.scrollToBottom();
        }

        // The view is updated for any annotation type, but the icon is written only to note
        // annotations.
        if (annotation instanceof NoteAnnotation) {
            modificationTracker.beginEdit();
            NoteAnnotation noteAnnotation = (NoteAnnotation) annotation;
            noteAnnotation.setIconName(option.getLabel());
            modificationTracker.endEdit();
        }
    }

    @Override
    public void setColor(PickerColor color) {
        // Without a view the whole method is skipped, so the annotation's color stays unchanged
        // while detached.
        if (view != null) {
            view.clearFocus();
            view.scrollToBottom();

            int r = color.color;
            view.setStyleBoxSelectedColor(color);
            applyColor(r, true);
            modificationTracker.beginEdit();
            annotation.setColor(r);
            modificationTracker.endEdit();
            // Runs after endEdit so the model refreshes from the committed color.
            model.refresh();
        }
    }

    @Override
    public void onToolbarDismissed() {
        // Free text annotations are left untouched. A note is removed, other annotations
        // lose their contents; all replies are removed as well.
        boolean isTextAnnotation = this.annotation.getType() == AnnotationType.FREETEXT;
        if (!isTextAnnotation) {
            deleted = true;
            if (this.annotation.getType() == AnnotationType.NOTE) {
                // A note root has a delete event recorded and is passed to selectAnnotation, the
                // same call handleAction uses when deleting a reply.
                this.dataManager.recordEvent(NativeEventFactory.create(annotation));
                model.selectAnnotation(annotation);
            } else {
                modificationTracker.beginEdit();
                annotation.setContents(null);
                modificationTracker.endEdit();
                model.refresh();
            }

            // Each reply is passed to selectAnnotation; the local list itself is not cleared.
            for (Annotation annotation : annotations) {
                model.selectAnnotation(annotation);
            }

            if (view != null) {
                view.showLoading();
            }
        }
    }

    @Override
    public void handleAction(@NonNull AnnotationReplyItem replyItem, @NonNull NoteListView.ReplyOption event) {
        // The view item is removed even when no annotation matches it; only a matched annotation
        // is passed to the model and dropped from the list.
        if (event == NoteListView.ReplyOption.DELETE) {
            Annotation annotation = findAnnotation(replyItem);
            if (annotation != null) {
                model.selectAnnotation(annotation);
                annotations.remove(annotation);
            }

            if (view != null) {
                view.removeAnnotationItem(replyItem);
            }
        } else if (event == NoteListView.ReplyOption.SHARE) {
            if (view != null) {
                // SHARE shows the item's created-date text, and an empty string when it is null.
                String body = replyItem.getCreatedDate();
                if (body == null) {
                    body = "";
                }
                view.showMessage(body);
            }
        } else if (event == NoteListView.ReplyOption.SET_STATUS) {
            if (view != null) {
                view.showReplyEditor(replyItem);
            }
        }
    }

    @Override
    public void toggleState(@NonNull AnnotationReplyItem replyItem) {
        // Flips the editing flag, then re-adds the item so the view redraws it.
        replyItem.setEditing(!replyItem.isEditable());

        if (view != null) {
            view.addAnnotationItem(replyItem);
        }
    }

    @Override
    public void addAnnotation() {
        // The model's selected annotation becomes a new reply; the view only gets it as selected,
        // and it appears in the full list on the next updateItems.
        Annotation ann = model.getSelectedAnnotation();
        annotations.add(ann);

        AnnotationHippoItem replyItem =
                new AnnotationHippoItem(
                        ann, model.getReviewSummary(ann), buildActions(), model.isReplyAllowed());

        if (view != null) {
            view.setAnnotationItemSelected(replyItem, true);
        }
    }

    /**
     * Options for reply items: DELETE and SET_STATUS need both reply permission and status
     * visibility, so with status hidden only SHARE is offered.
     */
    private Set<NoteListView.ReplyOption> buildActions() {
        Set<NoteListView.ReplyOption> options = new HashSet<>();
        options.add(NoteListView.ReplyOption.SHARE);
        if (model.isReplyAllowed() && model.isStatusVisible()) {
            options.add(NoteListView.ReplyOption.DELETE);
            options.add(NoteListView.ReplyOption.SET_STATUS);
        }
        return options;
    }
}
