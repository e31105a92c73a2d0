/*
 * Maps annotations, annotation types and tools to the drawables, strings and colors that the
 * annotation UI shows. It also reads and writes type-specific properties (line width, text size,
 * line ends, points) through single entry points that switch on the annotation type and cast to
 * the matching subclass. Setters return a boolean saying whether the type has the property, and
 * getters return -1, null or an empty list when it does not. The visibility checks build on each
 * other: isEditable uses isVisible, and the form-element and contents checks use isEditable. The
 * page refresh methods invalidate pages on the computation scheduler and then notify the
 * fragment's page-updated dispatcher on the main thread.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationFlags;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BaseLineAnnotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.TextMarkupAnnotation;
import com.pspdfkit.annotations.defaults.AnnotationProperty;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A collection of utility functions used by the annotation GUI.
 */
public final class AnnotationUtils {

    /**
     * Ten-entry palette: five Color.rgb hues followed by white, three greys and black. The array
     * is public and mutable, so any write into it is seen by every caller that shares it.
     */
    public static final int[] defaultColors = {
            Color.rgb(244,67,54),       // Red
            Color.rgb(139,195,74),      // Green
            Color.rgb(33,150,243),      // Blue
            Color.rgb(252,237,140),     // Yellow
            Color.rgb(233,30,99),       // Pink
            Color.WHITE,
            Color.rgb(224,224,224),     // Light Grey
            Color.rgb(158,158,158),     // Grey
            Color.rgb(66,66,66),        // Dark Grey
            Color.BLACK
    };

    /**
     * Also ten entries, but slot six holds the none value (0, which as a color int is fully
     * transparent black) and dark grey is dropped. This keeps the length equal to defaultColors.
     */
    public static final int[] defaultColorsWithNone = {
            Color.rgb(244,67,54),       // Red
            Color.rgb(139,195,74),      // Green
            Color.rgb(33,150,243),      // Blue
            Color.rgb(252,237,140),     // Yellow
            Color.rgb(233,30,99),       // Pink
            AnnotationUtils.getNoneValue(),
            Color.WHITE,
            Color.rgb(224,224,224),     // Light Grey
            Color.rgb(158,158,158),     // Grey
            Color.BLACK
    };

    /**
     * Nine entries with no white and no none value. Its blue is a different Color.rgb triple from
     * the one in defaultColors.
     */
    public static final int[] alternatePresetColors = {
            Color.rgb(244,67,54),       // Red
            Color.rgb(139,195,74),      // Green
            Color.rgb(30,90,255),       // Blue
            Color.rgb(252,237,140),     // Yellow
            Color.rgb(233,30,99),       // Pink
            Color.rgb(224,224,224),     // Light Grey
            Color.rgb(158,158,158),     // Grey
            Color.rgb(66,66,66),        // Dark Grey
            Color.BLACK
    };

    /**
     * Same layout as defaultColors, except that the light and dark ends are Color.rgb values
     * instead of the Color.WHITE and Color.BLACK constants.
     */
    public static final int[] lightPresetColors = {
            Color.rgb(244,67,54),       // Red
            Color.rgb(139,195,74),      // Green
            Color.rgb(33,150,243),      // Blue
            Color.rgb(252,237,140),     // Yellow
            Color.rgb(233,30,99),       // Pink
            Color.rgb(250,250,250),
            Color.rgb(224,224,224),     // Light Grey
            Color.rgb(158,158,158),     // Grey
            Color.rgb(66,66,66),        // Dark Grey
            Color.rgb(33,33,33)
    };

    /**
     * Fifteen entries: raw int literals placed around the same named Color.rgb values used in the
     * other palettes.
     */
    public static final int[] extendedPresetColors = {
            -8781810,
            -13281254,
            -15459505,
            -13491091,
            -3563453,
            Color.rgb(244,67,54),       // Red
            Color.rgb(139,195,74),      // Green
            Color.rgb(33,150,243),      // Blue
            Color.rgb(252,237,140),     // Yellow
            Color.rgb(233,30,99),       // Pink
            -11010038,
            Color.rgb(224,224,224),     // Light Grey
            Color.rgb(158,158,158),     // Grey
            Color.rgb(66,66,66),        // Dark Grey
            Color.BLACK
    };

    /**
     * Note icon names in picker order. Unlike noteIconResIds and getNoteIconTitleRes, this array
     * has no "Key" entry, so a "Key" icon can be resolved by name even though it is not listed
     * here.
     */
    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "MS_MUTABLE_ARRAY", justification = "Only used in internal code, we should still be careful though.")
    public static final String[] noteIconNames = new String[]{
            "Comment", "RightPointer", "RightArrow", "Check", "Circle",
            "Cross", "Insert", "NewParagraph", "Note", "Paragraph",
            "Help", "Star"
    };

    /**
     * Read-only map from note icon name to drawable resource id. It is filled exactly once in the
     * static block below and never changes afterwards.
     */
    private static final Map<String, Integer> noteIconResIds;
    static {
        // Thirteen name and drawable pairs, including "Key", which noteIconNames does not list.
        final AnnotationLists.NoteIconEntry[] noteIconEntries = new AnnotationLists.NoteIconEntry[] {
                AnnotationLists.NoteIconEntry.create("Comment", R.drawable.pspdf__note_icon_comment),
                AnnotationLists.NoteIconEntry.create("RightPointer", R.drawable.pspdf__note_icon_right_pointer),
                AnnotationLists.NoteIconEntry.create("RightArrow", R.drawable.pspdf__note_icon_right_arrow),
                AnnotationLists.NoteIconEntry.create("Check", R.drawable.pspdf__note_icon_check),
                AnnotationLists.NoteIconEntry.create("Circle", R.drawable.pspdf__note_icon_circle),
                AnnotationLists.NoteIconEntry.create("Cross", R.drawable.pspdf__note_icon_cross),
                AnnotationLists.NoteIconEntry.create("Insert", R.drawable.pspdf__note_icon_insert),
                AnnotationLists.NoteIconEntry.create("NewParagraph", R.drawable.pspdf__note_icon_new_paragraph),
                AnnotationLists.NoteIconEntry.create("Note", R.drawable.pspdf__note_icon_note),
                AnnotationLists.NoteIconEntry.create("Paragraph", R.drawable.pspdf__note_icon_paragraph),
                AnnotationLists.NoteIconEntry.create("Help", R.drawable.pspdf__note_icon_help),
                AnnotationLists.NoteIconEntry.create("Star", R.drawable.pspdf__note_icon_star),
                AnnotationLists.NoteIconEntry.create("Key", R.drawable.pspdf__note_icon_key)
        };
        final Map<String, Integer> noteIcons = new HashMap<>(noteIconEntries.length);
        for (AnnotationLists.NoteIconEntry entry : noteIconEntries) {
            // A repeated name would silently overwrite the earlier resource id, because put
            // replaces the value. All names in the table above are distinct.
            noteIcons.put(entry.name, entry.resId);
        }
        // Wrapped as unmodifiable, so callers cannot alter the lookup after class initialization.
        noteIconResIds = Collections.unmodifiableMap(noteIcons);
    }

    /**
     * Resolves a note icon name to its drawable and falls back to the "Note" drawable for any name
     * not in the map. For example, "Unknown" and the lower-case "comment" both yield the note
     * icon, because the lookup is an exact, case-sensitive HashMap match.
     */
    public static int getNoteIconRes(@NonNull String noteIconName) {
        Integer resId = noteIconResIds.get(noteIconName);
        return resId != null ? resId : noteIconResIds.get("Note");
    }

    /**
     * Returns the list icon for an annotation by its type. For notes, the icon is chosen from the
     * note's own icon name through getNoteIconRes. The return type is a boxed Integer so that
     * types without an icon can yield null.
     */
    @DrawableRes
    public static Integer getAnnotationIconRes(@NonNull Annotation annotation) {
        int iconRes;
        switch (annotation.getType()) {
            // The cast relies on every NOTE-typed annotation being a NoteAnnotation instance.
            case NOTE:      iconRes = getNoteIconRes(((NoteAnnotation)annotation).getIconName()); break;
            case FREETEXT:  iconRes = R.drawable.pspdf__ic_freetext; break;
            case LINE:      iconRes = R.drawable.pspdf__ic_line; break;
            case HIGHLIGHT: iconRes = R.drawable.pspdf__ic_highlight; break;
            case UNDERLINE: iconRes = R.drawable.pspdf__ic_underline; break;
            case SQUIGGLY:  iconRes = R.drawable.pspdf__ic_squiggly; break;
            case STRIKEOUT: iconRes = R.drawable.pspdf__ic_strikeout; break;
            case INK:       iconRes = R.drawable.pspdf__ic_stylus; break;
            case STAMP:     iconRes = R.drawable.pspdf__ic_stamp; break;
            case LINK:      iconRes = R.drawable.pspdf__ic_link; break;
            case CARET:     iconRes = R.drawable.pspdf__ic_caret; break;
            case SOUND:     iconRes = R.drawable.pspdf__ic_sound; break;
            case WIDGET:    iconRes = R.drawable.pspdf__ic_widget; break;
            case FILE:      iconRes = R.drawable.pspdf__ic_file; break;
            case POLYLINE:  iconRes = R.drawable.pspdf__ic_polyline; break;
            case POLYGON:   iconRes = R.drawable.pspdf__ic_polygon; break;
            case RICHMEDIA: iconRes = R.drawable.pspdf__ic_richmedia; break;
            // SCREEN reuses the rich media drawable; it has no icon of its own.
            case SCREEN:    iconRes = R.drawable.pspdf__ic_richmedia; break;
            case SQUARE:    iconRes = R.drawable.pspdf__ic_square; break;
            case CIRCLE:    iconRes = R.drawable.pspdf__ic_circle; break;
            // Returns null rather than a resource id, so a caller that unboxes the result without
            // checking would get a NullPointerException.
            default:        return null;
        }
        return iconRes;
    }

    /**
     * The eraser gets its own title string because it is handled before any annotation type is
     * looked up. Every other tool is mapped to its annotation type, and that type's title is used.
     */
    @StringRes
    public static int getToolTitleRes(@NonNull AnnotationTool tool) {
        if (tool == AnnotationTool.ERASER) {
            return R.string.pspdf__annotation_type_eraser;
        } else {
            final AnnotationType annotationType = tool.toAnnotationType();
            return getAnnotationTypeTitleRes(annotationType);
        }
    }

    @StringRes
    public static int getAnnotationTypeTitleRes(@NonNull AnnotationType annotationType) {
        switch (annotationType) {
            // NOTE and every type not listed below share the generic annotations title instead of
            // a type-specific one.
            case NOTE:
            default:
                return R.string.pspdf__annotations;
            case FREETEXT:  return R.string.pspdf__edit_menu_freetext;
            case INK:       return R.string.pspdf__edit_menu_ink;
            case HIGHLIGHT: return R.string.pspdf__edit_menu_highlight;
            case UNDERLINE: return R.string.pspdf__edit_menu_underline;
            case SQUIGGLY:  return R.string.pspdf__edit_menu_squiggly;
            case STRIKEOUT:	return R.string.pspdf__edit_menu_strikeout;
            case CIRCLE:    return R.string.pspdf__annotation_type_circle;
            case LINE:      return R.string.pspdf__annotation_type_line;
            case STAMP:     return R.string.pspdf__annotation_type_stamp;
            case SQUARE:    return R.string.pspdf__annotation_type_square;
            case POLYGON:   return R.string.pspdf__annotation_type_polygon;
            case POLYLINE:  return R.string.pspdf__annotation_type_polyline;
        }
    }

    /**
     * Default color for a tool, read from color resources through the given context. Ink and all
     * shape tools share the ink color, and the four text markup tools each have their own color.
     */
    @ColorInt
    public static int getToolDefaultColor(Context context, @NonNull AnnotationTool tool) {
        final int color;
        switch (tool) {
            case FREETEXT:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_freetext);
                break;
            case HIGHLIGHT:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_highlight);
                break;
            case UNDERLINE:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_underline);
                break;
            case SQUIGGLY:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_squiggle);
                break;
            case STRIKEOUT:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_strikeout);
                break;
            // Returns before any resource lookup, and the value 0 equals what getNoneValue
            // reports.
            case ERASER: /* The eraser has no color. */
                return 0;
            case INK:
            case CIRCLE:
            case LINE:
            case SQUARE:
            case POLYGON:
            case POLYLINE:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_ink);
                break;
            // Any tool not named above gets the highlight color.
            default:
                color = ContextCompat.getColor(context, R.color.pspdf__color_default_highlight);
                break;
        }

        return color;
    }

    /**
     * Sentinel for "no color". Because 0 is also fully transparent black, a real transparent black
     * cannot be told apart from none.
     */
    @ColorInt
    public static int getNoneValue() {
        return 0;
    }

    /**
     * Builds a one-line label for an annotation. Most types show their contents and fall back to
     * the localized type name. Text markup types also try the marked text, ink and stamp assemble
     * composite strings, and links and unlisted types use the annotation's name. Sound, screen and
     * rich media always show the type name.
     */
    public static String getAnnotationDescription(@NonNull Context context, @NonNull Annotation annotation) {
        String annotationDescription;
        switch (annotation.getType()) {
            case NOTE:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_note, null));
                break;
            case FREETEXT:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_freetext, null));
                break;
            case LINE:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_line, null));
                break;
            case HIGHLIGHT:
                // Order of preference: contents first, then the highlighted text, then the
                // localized type name.
                annotationDescription = getContentsOrHighlightedText(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_highlight, null));
                break;
            case UNDERLINE:
                annotationDescription = getContentsOrHighlightedText(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_underline, null));
                break;
            case SQUIGGLY:
                annotationDescription = getContentsOrHighlightedText(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_squiggly, null));
                break;
            case STRIKEOUT:
                annotationDescription = getContentsOrHighlightedText(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_strikeout, null));
                break;
            case INK:
                final String inkText = StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_ink, null);
                StringBuilder builder = new StringBuilder();
                final String contents = annotation.getContents();
                // When contents are present, the label is the contents alone. Otherwise it is the
                // type name, a comma and a pluralized line count; for an ink annotation with 3
                // lines, that is the ink name followed by the plural string for 3.
                if (!TextUtils.isEmpty(contents)) {
                    builder.append(contents);
                    annotationDescription = builder.toString();
                } else {
                    builder.append(inkText);
                    // The line count is appended only when the object really is an InkAnnotation,
                    // so the cast below cannot be reached for other classes. Without this check,
                    // the label would be the bare type name.
                    if (annotation instanceof InkAnnotation) {
                        final int lineCount = ((InkAnnotation) annotation).getLines().size();
                        builder.append(", ")
                                .append(StringResources.getLocalizedQuantityString2(context, R.plurals.pspdf__lines_number, lineCount, new Object[]{lineCount}));
                    }
                    annotationDescription = builder.toString();
                }
                break;
            case CIRCLE:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_circle, null));
                break;
            case SQUARE:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_square, null));
                break;
            case STAMP:
                final String stampText = StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_stamp, null);
                builder = new StringBuilder();
                boolean annotationTextAdded = false;
                String localizedSubject;
                // The assignment inside the condition runs only after the instanceof check passes.
                // An empty or null subject counts as absent.
                if (annotation instanceof StampAnnotation && !TextUtils.isEmpty(localizedSubject = ((StampAnnotation) annotation).getLocalizedSubject())) {
                    builder.append(localizedSubject);
                    annotationTextAdded = true;
                }
                final String internalAnnotationContents = annotation.getContents();
                // The ": " separator is added only when a subject was already written. For
                // example, subject "Approved" and contents "ok" give "Approved: ok", while either
                // part alone appears with no separator.
                if (!TextUtils.isEmpty(internalAnnotationContents)) {
                    if (annotationTextAdded) {
                        builder.append(": ");
                    }
                    builder.append(internalAnnotationContents);
                }
                annotationDescription = builder.toString();
                // If both the subject and the contents are empty, the builder is empty and the
                // localized stamp name is used instead.
                if (TextUtils.isEmpty(annotationDescription)) {
                    annotationDescription = stampText;
                }
                break;
            case SOUND:
                annotationDescription = StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_sound, null);
                break;
            case SCREEN:
                annotationDescription = StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_screen, null);
                break;
            case RICHMEDIA:
                annotationDescription = StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_rich_media, null);
                break;
            case LINK:
                // Links are labelled by their name, not their contents.
                annotationDescription = getNameOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_link, null));
                break;
            case POLYLINE:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_polyline, null));
                break;
            case POLYGON:
                annotationDescription = getContentsOrDefault(annotation, StringResources.getLocalizedString2(context, R.string.pspdf__annotation_type_polygon, null));
                break;
            default:
                // Unlisted types have no localized type name, so a nameless annotation of such a
                // type gets the empty string.
                annotationDescription = getNameOrDefault(annotation, "");
                break;
        }
        return annotationDescription;
    }

    /**
     * Falls back to the localized unnamed-document string only when the title is null. An empty
     * title is returned as it is.
     */
    @NonNull
    public static String getDocumentTitle(@NonNull Context context, @NonNull PdfDocument document) {
        String title = document.getTitle();
        if (title == null) {
            title = StringResources.getLocalizedString2(context, R.string.pspdf__activity_title_unnamed_document, null);
        }
        return title;
    }

    /** Synchronizes an annotation to its native object, invalidates the respective page and notifies about the page update. */
    public static void notifyAnnotationPageUpdated(final PageUpdateDispatcher dispatcher, final PdfDocument document, final Annotation annotation) {
        // Synchronize the annotation to the document.
        annotation.getInternal().synchronizeToNativeObjectIfAttached();
        // Invalidate the page and notify about the annotation change.
        final Completable invalidatePage;
        // Notes skip page invalidation, but the already-completed Completable is still moved to
        // the main thread. This way the dispatcher is called on the main thread in both branches.
        if (annotation.getType() == AnnotationType.NOTE) {
            // We don't need to invalidate the page for note annotations.
            invalidatePage = Completable.complete().observeOn(AndroidSchedulers.mainThread());
        } else {
            // The invalidation is subscribed on the computation scheduler, so the caller is not
            // blocked. Its completion is then delivered on the main thread.
            final Completable pageInvalidation = GlobalState.getInstance().invalidatePage(document, annotation.getPageIndex());
            GlobalState.ensureInitialized();
            invalidatePage = pageInvalidation
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // Only a completion action is passed, with no error consumer, so notifyPageUpdated runs
        // only when invalidation completes normally.
        invalidatePage.subscribe(new Action() {
            @Override
            public final void run() {
                // The page index is read again when the action runs, after the asynchronous
                // invalidation, rather than being captured when the method was called.
                dispatcher.notifyPageUpdated(annotation.getPageIndex());
            }
        });
    }

    /**
     * Does nothing while the fragment has no document. Otherwise it hands the fragment's
     * dispatcher and document to notifyAnnotationPageUpdated.
     */
    public static void updatePageForAnnotation(PdfFragment pdfFragment, Annotation annotation) {
        if (pdfFragment.getDocument() != null) {
            notifyAnnotationPageUpdated(pdfFragment.getOnPageUpdatedDispatcher(), pdfFragment.getDocument(), annotation);
        }
    }

    /** Invalidates the pages of all {@link FormElement}s of a {@link FormField}, then updates the elements and notifies about the page updates. */
    public static void refreshFormFieldPages(final PdfFragment pdfFragment, final FormElementHandler formElementHandler, final FormField formField) {
        // Returning early on an empty element list guarantees that the single-element branch below
        // always has an element to read.
        if (pdfFragment.getDocument() == null || formField.getFormElements().isEmpty()) return;
        final Set<Integer> pages;

        // Collect the pages that contain form elements of this field.
        if (formField.getFormElements().size() == 1) {
            // With one element, no set needs building; the singleton set is immutable and holds
            // that element's page.
            pages = Collections.singleton(formField.getFormElement().getAnnotation().getPageIndex());
        } else {
            // A HashSet drops duplicates, so a page holding several elements of the field is
            // invalidated and notified only once. For example, elements on pages 2, 2 and 5 give
            // the set {2, 5}.
            pages = new HashSet<>();
            for (FormElement element : formField.getFormElements()) {
                pages.add(element.getAnnotation().getPageIndex());
            }
        }

        // All collected pages are invalidated in one Completable. Only after it completes, on the
        // main thread, are the elements updated and then the pages notified.
        final Completable pagesInvalidation = GlobalState.getInstance().invalidatePages(pdfFragment.getDocument(), pages);
        GlobalState.ensureInitialized();
        pagesInvalidation
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        // Update all form elements.
                        for (FormElement element : formField.getFormElements()) {
                            // The field's elements are fetched again when the action runs rather
                            // than reused from the earlier loop. Elements are updated before any
                            // page notification is sent.
                            formElementHandler.updateElement(element);
                        }

                        // Update all pages.
                        for (Integer pageIndex : pages) {
                            // One notification per distinct page index in the set.
                            pdfFragment.getOnPageUpdatedDispatcher().notifyPageUpdated(pageIndex);
                        }
                    }
                });
    }

    /**
     * Get the line width of an annotation.
     *
     * @param annotation An annotation
     * @return The line width of the annotation.
     *         -1 if the line width is not applicable to the annotation (i.e. for note annotations)
     */
    public static int getLineWidth2(@NonNull Annotation annotation) {
        // Stored widths are floats, and the int cast truncates them toward zero, so a width of 2.9
        // is reported as 2.
        int lineWidth = -1;
        switch (annotation.getType()) {
            case INK: lineWidth = (int)((InkAnnotation)annotation).getLineWidth(); break;
            case CIRCLE:
            case SQUARE:
                // Circle and square keep their stroke as the border width, not as a line width.
                lineWidth = (int) annotation.getBorderWidth();
                break;
            case LINE:
            case POLYGON:
            case POLYLINE:
                // Line, polygon and polyline share the width defined on BaseLineAnnotation.
                lineWidth = (int)((BaseLineAnnotation)annotation).getLineWidth();
                break;
            default:
                break;
        }
        return lineWidth;
    }

    /**
     * Sets the line width of an annotation.
     *
     * @param annotation The annotation to set the line width on.
     * @param lineWidth The line width.
     * @return True if the annotation supports a line width, false if the annotation doesn't support
     *         a line width.
     */
    public static boolean setAnnotationLineWidth(@NonNull Annotation annotation, int lineWidth) {
        // Uses the same type groups as getLineWidth2, so a width set here is read back from the
        // same property.
        boolean hasLineWidth = true;
        switch (annotation.getType()) {
            case INK: ((InkAnnotation)annotation).setLineWidth(lineWidth); break;
            case CIRCLE:
            case SQUARE:
                annotation.setBorderWidth(lineWidth);
                break;
            case LINE:
            case POLYGON:
            case POLYLINE:
                ((BaseLineAnnotation)annotation).setLineWidth(lineWidth);
                break;
            default:
                // Types without a line width are left untouched and reported as false.
                hasLineWidth = false;
                break;
        }
        return hasLineWidth;
    }

    /**
     * Gets the color of an annotation as an integer.
     */
    public static int getAnnotationColor(@NonNull Annotation annotation) {
        // Stamps take their color from StampUtils instead of from the annotation's own color
        // value. The cast relies on STAMP-typed annotations being StampAnnotation instances.
        if (annotation.getType() == AnnotationType.STAMP) {
            return StampUtils.getStampColor((StampAnnotation) annotation);
        } else {
            return annotation.getColor();
        }
    }

    /**
     * Sets the text size of a FreeText annotation.
     *
     * @param annotation The annotation to set the text size on.
     * @param textSize   The text size
     * @return True if the annotation supports setting a text size, false otherwise
     */
    public static boolean setFreeTextSize(@NonNull Annotation annotation, int textSize) {
        boolean hasFreeTextSize = false;
        // Only free text has a text size here, so every other type is left unchanged and false is
        // returned.
        if (annotation.getType() == AnnotationType.FREETEXT) {
            ((FreeTextAnnotation) annotation).setTextSize(textSize);
            hasFreeTextSize = true;
        }

        return hasFreeTextSize;
    }

    /**
     * Get the text size of annotations that support it.
     *
     * @return The text size of the annotation, or -1 if the annotation type does not have a text
     * size.
     */
    public static int getFreeTextSize(@NonNull Annotation annotation) {
        int textSize = -1;
        if (annotation.getType() == AnnotationType.FREETEXT) {
            // The float text size is truncated by the cast, so 14.7 becomes 14.
            textSize = (int) ((FreeTextAnnotation) annotation).getTextSize();
        }
        return textSize;
    }

    /**
     * Sets the line end types of annotations that support line ends.
     *
     * @param annotation The annotation to set the line ends on
     * @param startEnd   The line end for the start of the annotation
     * @param endEnd     The line end for the end of the annotation
     * @return true if the annotation supports ending handles and they have been set successfully,
     * false if the annotation type does not support ending handles
     */
    public static boolean setAnnotationLineEnds(@NonNull Annotation annotation,
                                                @Nullable LineEndType startEnd,
                                                @Nullable LineEndType endEnd) {
        boolean hasLineEnds = true;
        // Only line and polyline appear in this switch, so polygons and all other types report
        // false and are left unchanged.
        switch (annotation.getType()) {
            // Null ends are passed straight to the setter without substitution.
            case LINE: ((LineAnnotation)annotation).setLineEnds(startEnd, endEnd); break;
            case POLYLINE: ((PolylineAnnotation)annotation).setLineEnds(startEnd, endEnd); break;
            default: hasLineEnds = false; break;
        }
        return hasLineEnds;
    }

    /**
     * Get the ending handles of annotations that have ending handles
     *
     * @return A pair containing the start and end handle of the annotation if the annotation has
     * ending handles. null if the annotation type does not have ending handles.
     */
    @Nullable
    public static Pair<LineEndType, LineEndType> getAnnotationLineEnds(@NonNull Annotation annotation) {
        // A null result means the type has no line ends at all; it does not mean a line whose ends
        // are unset.
        switch (annotation.getType()) {
            case LINE: return ((LineAnnotation)annotation).getLineEnds();
            case POLYLINE: return ((PolylineAnnotation)annotation).getLineEnds();
            default: return null;
        }
    }

    public static boolean isStampWithoutSubject(Annotation annotation) {
        // True only for stamps whose subject is null. An empty subject string counts as present.
        return annotation.getType() == AnnotationType.STAMP && annotation.getSubject() == null;
    }

    public static boolean canResize(@NonNull Annotation annotation) {
        // Lines are never resizable here, even when the annotation itself reports that it is
        // resizable.
        return annotation.isResizable() && annotation.getType() != AnnotationType.LINE;
    }

    public static boolean isNotLine(@NonNull Annotation annotation) {
        return annotation.getType() != AnnotationType.LINE;
    }

    /**
     * Gets the annotation points for LINE, POLYGON, and POLYLINE types.
     *
     * @return A list with the annotation points, or an empty list if the type does not have edit
     * points
     */
    @NonNull public static List<PointF> getAnnotationPoints(@NonNull Annotation annotation) {
        // Lines build a new two-element list from their point pair. Polygon and polyline return
        // their own point list, with null replaced by an immutable empty list.
        switch (annotation.getType()) {
            case LINE:
                final Pair<PointF, PointF> linePoints = ((LineAnnotation) annotation).getPoints();
                // Arrays.asList gives a fixed-size list, so a caller cannot add or remove a line's
                // points through it.
                return Arrays.asList(linePoints.first, linePoints.second);
            case POLYGON:
                final List<PointF> polypoints = ((PolygonAnnotation) annotation).getPoints();
                return polypoints != null ? polypoints : Collections.<PointF>emptyList();
            case POLYLINE:
                final List<PointF> polylinepoints = ((PolylineAnnotation) annotation)
                        .getPoints();
                return polylinepoints != null ? polylinepoints : Collections.<PointF>emptyList();
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Set annotation points for LINE, POLYGON, AND POLYLINE types
     *
     * @param annotation  The annotation
     * @param pointList   A point list which the annotation should use for its points
     * @return true if the points have been set, false if the type does not have edit points or
     * too few points were given for a line
     */
    public static boolean setAnnotationPoints(@NonNull Annotation annotation,
                                              @NonNull List<PointF> pointList) {
        boolean hasPoints = true;
        switch (annotation.getType()) {
            case LINE:
                // Lines need at least two points and use only the first two, so a list of three
                // points sets the line from point 0 to point 1. Fewer than two points leaves the
                // line unchanged and returns false.
                if (pointList.size() >= 2) {
                    ((LineAnnotation) annotation).setPoints(pointList.get(0), pointList.get(1));
                } else {
                    hasPoints = false;
                }
                break;
            case POLYGON:
                ((PolygonAnnotation) annotation).setPoints(pointList);
                break;
            case POLYLINE:
                ((PolylineAnnotation) annotation).setPoints(pointList);
                break;
            default:
                hasPoints = false;
        }
        return hasPoints;
    }

    public static boolean isVisible(@Nullable Annotation annotation) {
        // Null, hidden, no-view and reply annotations all count as invisible.
        return annotation != null && !(annotation.hasFlag(AnnotationFlags.HIDDEN) ||
                annotation.hasFlag(AnnotationFlags.NOVIEW) ||
                annotation.isReply());
    }

    public static boolean isEditable(@Nullable Annotation annotation) {
        // Editable means non-null, visible and not read-only, so every editable annotation is also
        // visible.
        return annotation != null && isVisible(annotation) && !annotation.hasFlag(AnnotationFlags.READONLY);
    }

    /**
     * The annotation must be non-null, because getType runs before any null check. Free text and
     * note are always false; any other type qualifies when it is editable or has non-empty
     * contents.
     */
    public static boolean isEditableOrHasContents(Annotation annotation) {
        // Free text and note annotations are excluded.
        return annotation.getType() != AnnotationType.FREETEXT &&
                annotation.getType() != AnnotationType.NOTE &&
                (isEditable(annotation) || !TextUtils.isEmpty(annotation.getContents()));
    }

    public static boolean isEditableFormElement(FormElement formElement) {
        // Both the form element's own read-only state and its annotation's flags are checked. A
        // null element is never editable.
        return formElement != null && !formElement.isReadOnly() && isEditable(formElement.getAnnotation());
    }

    /**
     * @param annotationProperty An annotation property
     * @return true if {@code annotationProperty} is not {@link AnnotationProperty#ANNOTATION_NOTE}
     */
    public static boolean isNotNoteProperty(AnnotationProperty annotationProperty) {
        return annotationProperty != AnnotationProperty.ANNOTATION_NOTE;
    }

    /**
     * Estimates bytes at 4 per pixel from the overlay's screen rect width and height, each capped
     * at 2048 pixels and truncated to an int. For example, a width of 3000 and a height of 100 give
     * 2048 * 100 * 4 = 819200. Any other layout params yield 0.
     */
    public static int getBitmapMemorySize(@NonNull final ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof OverlayLayout.AnnotationLayoutParams) {
            final RectF rectF = ((OverlayLayout.AnnotationLayoutParams)layoutParams).overlay.getScreenRect();
            final int min = Math.min(2048, (int) rectF.width());
            return min * Math.min(2048, (int) rectF.height()) * 4;
        }
        return 0;
    }

    private static String getContentsOrHighlightedText(@NonNull Annotation annotation, String defaultValue) {
        // Null and empty contents are treated alike by TextUtils.isEmpty.
        final String contents = annotation.getContents();
        if (!TextUtils.isEmpty(contents)) {
            return contents;
        } else if (annotation instanceof TextMarkupAnnotation) {
            final String highlighted = ((TextMarkupAnnotation)annotation).getHighlightedText();
            if (!TextUtils.isEmpty(highlighted)) {
                return highlighted;
            }
        }
        return defaultValue;
    }

    private static String getContentsOrDefault(@NonNull Annotation annotation, String defaultValue) {
        final String contents = annotation.getContents();
        // Null or empty contents fall back to defaultValue.
        return !TextUtils.isEmpty(contents) ? contents : defaultValue;
    }

    private static String getNameOrDefault(@NonNull Annotation annotation, String defaultValue) {
        final String name = annotation.getName();
        // Null or empty names fall back to defaultValue, which may itself be empty.
        return !TextUtils.isEmpty(name) ? name : defaultValue;
    }

    /**
     * Title string for a note icon name. It covers the same thirteen names as noteIconResIds,
     * including "Key". Unknown names return 0, which is not a usable resource id, and a null name
     * throws, because a String switch calls hashCode.
     */
    public static int getNoteIconTitleRes(String iconName) {
        switch (iconName) {
            case "Comment": return R.string.pspdf__note_icon_comment;
            case "RightPointer": return R.string.pspdf__note_icon_right_pointer;
            case "RightArrow": return R.string.pspdf__note_icon_right_arrow;
            case "Check": return R.string.pspdf__note_icon_checkmark;
            case "Circle": return R.string.pspdf__note_icon_circle;
            case "Cross": return R.string.pspdf__note_icon_cross;
            case "Insert": return R.string.pspdf__note_icon_insert_text;
            case "Key": return R.string.pspdf__note_icon_key;
            case "NewParagraph": return R.string.pspdf__note_icon_new_paragraph;
            case "Note": return R.string.pspdf__note_icon_text_note;
            case "Paragraph": return R.string.pspdf__note_icon_paragraph;
            case "Help": return R.string.pspdf__note_icon_help;
            case "Star": return R.string.pspdf__note_icon_star;
        }
        return 0;
    }
}
