/*
 * Describes one entry of the note editor list: its id, author, date and text, review summary,
 * allowed reply options, and its edit, delete and status flags.
 */
package com.pspdfkit.framework;

import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.framework.NoteEditorContract.NoteListView.ReplyOption;

import java.util.Set;

/**
 * An interface for items in a {@link NoteEditorContract.NoteListView}.
 */
public interface AnnotationReplyItem
{
    public int getId();

    public String getAuthorName();

    public String getCreatedDate();

    public String getContents();

    /**
     * The text watcher in NoteEditorViewHolder calls this on every text change with the full
     * editor text.
     */
    public void setContents(String contents);

    public AnnotationReviewSummary getReviewSummary();

    public void setReviewSummary(AnnotationReviewSummary summary);

    public Set<ReplyOption> getReplyOptions();

    public boolean isEditable();

    public boolean isDeletable();

    public void setEditing(boolean editing);

    public boolean isStatusSet();
}
