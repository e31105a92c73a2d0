/*
 * Supplies the note editor presenter with data and actions for one edited annotation. It answers
 * permission questions from the license manager, reads the author name from preferences, and keeps
 * a fixed six-color palette resolved from resources at construction. Replies, review summaries,
 * state changes, adding a new reply note and removing an annotation are all passed to the
 * AnnotationHandler it was given.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.configuration.PdfConfiguration;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class NoteEditorPresenterModel implements NoteEditorContract.NoteAnnotationModel {
    private final Annotation editedAnnotation;

    private final AnnotationHandler annotationProvider;

    private final AnnotationPreferencesManager preferences;

    private final PdfConfiguration configuration;

    private final List<PickerColor> styleBoxColors;

    private final int defaultColor;

    public NoteEditorPresenterModel(Context context,
                             Annotation editedAnnotation,
                             final PdfConfiguration pdfConfiguration,
                             final AnnotationPreferencesManager annotationPreferences,
                             final AnnotationHandler annotationProvider) {
        // Every argument is required; a null argument stops construction here.
        AnnotationLists.requireNotNull(context, "context may not be null.");
        AnnotationLists.requireNotNull(editedAnnotation, "editedAnnotation may not be null.");
        AnnotationLists.requireNotNull(pdfConfiguration, "pdfConfiguration may not be null.");
        AnnotationLists.requireNotNull(annotationPreferences, "annotationPreferences may not be null.");
        AnnotationLists.requireNotNull(annotationProvider, "annotationProvider may not be null.");

        this.editedAnnotation = editedAnnotation;
        this.configuration = pdfConfiguration;
        this.preferences = annotationPreferences;
        this.annotationProvider = annotationProvider;
        // The six palette entries are resolved once. Arrays.asList gives a fixed-size list, and
        // the same list is returned to every caller.
        this.styleBoxColors = Arrays.asList(
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_yellow), R.string.pspdf__color_yellow),
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_orange), R.string.pspdf__color_orange),
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_red), R.string.pspdf__color_red),
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_pink), R.string.pspdf__color_pink),
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_blue), R.string.pspdf__color_blue),
                        new PickerColor(ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_color_green), R.string.pspdf__color_green)
                );

        // Used by getReplyCount whenever the annotation's own color is transparent.
        this.defaultColor = ContextCompat.getColor(context, R.color.pspdf__color_gray_dark);
    }

    @Override
    public final boolean isReplyAllowed() {
        // Requires both permission to edit this annotation type and general permission to edit
        // annotations.
        return GlobalState.getLicenseManager().canEditAnnotationType(configuration, editedAnnotation.getType()) &&
                GlobalState.getLicenseManager().canEditAnnotations(configuration);
    }

    @Override
    public final boolean isEditable() {
        // Only NOTE annotations are editable, and only when replies are also allowed.
        return isReplyAllowed() && editedAnnotation.getType() == AnnotationType.NOTE;
    }

    @Override
    public final boolean isStatusVisible() {
        return GlobalState.getLicenseManager().canUseAnnotationReplies(configuration);
    }

    @Override
    public final String getAuthorName() {
        String name = preferences.getAnnotationCreator();
        // A missing creator becomes an empty string, so new replies never get a null author.
        return name == null ? "" : name;
    }

    @Override
    public final Annotation getAnnotation() {
        return editedAnnotation;
    }

    @Override
    public final int getReplyCount() {
        int color = editedAnnotation.getColor();
        // Returns the annotation's display color, with transparent replaced by the dark gray
        // default.
        return color == Color.TRANSPARENT ? defaultColor : color;

    }

    @Override
    public final Single<List<Annotation>> getReplies() {
        // Replies are returned as one flattened list from the handler, not as a tree.
        return annotationProvider.getFlattenedAnnotationRepliesAsync(editedAnnotation);
    }

    @Override
    public final AnnotationReviewSummary getReviewSummary(Annotation annotation) {
        // Passes the current creator name from preferences, which may be null.
        return annotationProvider.getReviewSummary(annotation, preferences.getAnnotationCreator());
    }

    @Override
    public final List<PickerColor> getStyleBoxColors() {
        return styleBoxColors;
    }

    @Override
    public final void applyStateChange(Annotation annotation, final AnnotationStateChange stateChange) {
        annotationProvider.appendAnnotationState(annotation, stateChange);
    }

    @Override
    public final Annotation getSelectedAnnotation() {
        // Creates a new reply to the edited annotation and adds it to the page.
        Annotation reply = new NoteAnnotation(editedAnnotation.getPageIndex(), editedAnnotation.getBoundingBox(), "", null );
        // Each call adds another reply note. It has the same page and bounding box, empty
        // contents, the current author and the current time, and is added to the page immediately.
        reply.setInReplyTo(editedAnnotation);
        reply.setCreator(getAuthorName());
        reply.setCreatedDate(Calendar.getInstance().getTime());
        annotationProvider.addAnnotationToPage(reply);
        return reply;

    }

    @Override
    public final void refresh() {
        // refresh delegates entirely to release on the handler.
        annotationProvider.release();
    }

    @Override
    public final void selectAnnotation(Annotation annotation) {
        // Removes the given annotation from its page through the handler.
        annotationProvider.removeAnnotationFromPage(annotation);
    }
}
