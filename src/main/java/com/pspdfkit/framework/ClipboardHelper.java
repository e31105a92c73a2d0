/*
 * Keeps one annotation ready for pasting and keeps it in step with the system clipboard. The
 * constructor seeds it from any plain text already on the clipboard. It also registers a listener
 * that, when the policy allows system integration, turns new plain clipboard text into a free text
 * annotation. copyAnnotation stores a copy of the given annotation and, for free text, also writes
 * its text to the system clipboard. createPastedAnnotation then hands out a fresh copy on each
 * call, so one copied annotation can be pasted many times.
 */
package com.pspdfkit.framework;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

import java.util.Date;

public final class ClipboardHelper {
    @NonNull final ClipboardManager clipboardManager;

    /**
     * The annotation that the next paste copies; null until something is copied or non-empty plain
     * text is found on the clipboard.
     */
    @Nullable Annotation copiedAnnotation;
    /**
     * Creator name given at copy time; the clipboard listener clears it whenever clipboard text
     * replaces or updates the copied annotation.
     */
    String                creator;

    public ClipboardHelper(@NonNull ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
        this.clipboardManager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                try {
                    // Reads the clip only when the SDK is initialized, the policy grants clipboard
                    // integration and the primary clip is plain text; the catch below swallows
                    // PSPDFKitNotInitializedException so the listener never throws it.
                    if (PSPDFKit.isInitialized() && PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.ANNOTATION_COPY_PASTE_SYSTEM_INTEGRATION) &&
                            ClipboardHelper.this.clipboardManager.hasPrimaryClip() &&
                            ClipboardHelper.this.clipboardManager.getPrimaryClip().getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        CharSequence sequence = ClipboardHelper.this.clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        if (!TextUtils.isEmpty(sequence)) {
                            // A copied free text annotation keeps its styling and only takes the
                            // new text, while any other copied type is replaced by a default
                            // 12-point free text annotation.
                            if (copiedAnnotation instanceof FreeTextAnnotation) {
                                ((FreeTextAnnotation) copiedAnnotation).setContents(sequence.toString());
                            } else {
                                copiedAnnotation = createFreeTextAnnotation(sequence.toString());
                            }
                            creator = null;
                        }
                    }
                } catch (PSPDFKitNotInitializedException e) {
                }
            }
        });

        // Seeds the copied annotation from text already on the clipboard; unlike the listener,
        // this check does not consult the application policy.
        if (this.clipboardManager.hasPrimaryClip() &&
                this.clipboardManager.getPrimaryClip().getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            CharSequence sequence = this.clipboardManager.getPrimaryClip().getItemAt(0).getText();
            if (!TextUtils.isEmpty(sequence)) {
                copiedAnnotation = createFreeTextAnnotation(sequence.toString());
            }
        }
    }

    @NonNull
    static FreeTextAnnotation createFreeTextAnnotation(@NonNull String text) {
        // Page 0 with a 100 by 100 box at the origin serves as the default placement for
        // annotations made from clipboard text.
        FreeTextAnnotation freeTextAnnotation = new FreeTextAnnotation(0, new RectF(0, 0, 100, 100), text);
        freeTextAnnotation.setTextSize(12);
        return freeTextAnnotation;
    }

    /**
     * Nine types count as copyable: ink, free text, note, stamp, circle, line, polygon, polyline
     * and square.
     */
    public static boolean isSupportedType(@NonNull Annotation annotation) {
        return annotation.getType() == AnnotationType.INK ||
                annotation.getType() == AnnotationType.FREETEXT ||
                annotation.getType() == AnnotationType.NOTE ||
                annotation.getType() == AnnotationType.STAMP ||
                annotation.getType() == AnnotationType.CIRCLE ||
                annotation.getType() == AnnotationType.LINE ||
                annotation.getType() == AnnotationType.POLYGON ||
                annotation.getType() == AnnotationType.POLYLINE ||
                annotation.getType() == AnnotationType.SQUARE;
    }

    public boolean copyAnnotation(Annotation annotation, String creatorName) {
        // The stored value is whatever getCopy returns; if that is null, the method clears the
        // creator and returns false.
        this.copiedAnnotation = annotation.getInternal().getCopy();

        final Context context = GlobalState.getApplicationContext();
        // Only free text goes to the system clipboard, as plain text labelled with the
        // annotation's name, and only when an application context exists and the policy allows it.
        if (annotation instanceof FreeTextAnnotation &&
                context != null &&
                PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.ANNOTATION_COPY_PASTE_SYSTEM_INTEGRATION)) {
            FreeTextAnnotation freeTextAnnotation = (FreeTextAnnotation) annotation;
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(freeTextAnnotation.getName(), freeTextAnnotation.getContents()));
            }
        }
        // We have to verify that the copied annotation is not null, even if we disregard the argument annotation.
        this.creator = copiedAnnotation == null ? null : creatorName;
        return copiedAnnotation != null;
    }

    public boolean hasCopiedAnnotation() {
        return copiedAnnotation != null;
    }

    @Nullable
    public Annotation createPastedAnnotation(String creatorName) {
        if (hasCopiedAnnotation()) {
            // Each paste takes a new copy stamped with the current time as modified date and with
            // the given creator, so repeated pastes give separate annotations; the result is null
            // when nothing is copied or copying fails.
            Annotation createdAnnotation = copiedAnnotation.getInternal().getCopy();
            if (createdAnnotation != null) {
                createdAnnotation.setModifiedDate(new Date());

                createdAnnotation.setCreator(creatorName);

                return createdAnnotation;
            }
        }
        return null;
    }
}
