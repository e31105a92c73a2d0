/*
 * Keeps one detached copy of an annotation as the clip and pastes fresh copies of it onto pages of
 * the document field, which must be set before cut or paste. Copy and cut replace the clip only
 * when their Completable runs, and cut then removes the original from its page. Pasting checks
 * canPaste, copies the clip for the target page, can recentre it on a PDF point, and adds it to
 * the document.
 */
package com.pspdfkit.framework;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

/**
 * Holds the copied annotation (a detached copy) and pastes copies of it into the document. Pasting
 * needs the licence's annotation editing for the annotation's type.
 */
final class ClipboardController {
    private final AnnotationPreferencesManager annotationPreferences;
    private final PdfConfiguration configuration;
    private final CoordinatorConfig coordinatorConfig;
    PdfDocument document;
    /**
     * Null until a copy succeeds; a failed copy leaves the previous clip in place.
     */
    private Annotation clip;

    ClipboardController(AnnotationPreferencesManager annotationPreferences, PdfConfiguration configuration, CoordinatorConfig coordinatorConfig) {
        this.annotationPreferences = annotationPreferences;
        this.configuration = configuration;
        this.coordinatorConfig = coordinatorConfig;
    }

    Completable copy(final Annotation annotation) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                final Annotation copy = annotation.getInternal().getCopy();
                if (copy == null) {
                    // Thrown inside the action, so it reaches subscribers as an error rather than
                    // the caller.
                    throw new IllegalArgumentException("Annotations of type " + annotation.getType() + " can't be copied.");
                }
                clip = copy;
            }
        });
    }

    Completable cut(final Annotation annotation) {
        // The removal runs only after the copy completes, so an annotation that can't be copied
        // stays on its page.
        return copy(annotation).andThen(Completable.fromAction(new Action() {
            @Override
            public void run() {
                document.getAnnotationProvider().removeAnnotationFromPage(annotation);
            }
        }));
    }

    boolean canPaste() {
        return clip != null && document != null
                && GlobalState.getLicenseManager().canEditAnnotationType(configuration, clip.getType());
    }

    Maybe<Annotation> paste(final int pageIndex) {
        return pasteAt(pageIndex, null);
    }

    /** Pastes a copy on the page, centred on the given PDF position, or where it was when none is given. */
    Maybe<Annotation> pasteAt(final int pageIndex, final PointF pdfPosition) {
        return Maybe.fromCallable(new Callable<Annotation>() {
            @Override
            public Annotation call() {
                if (!canPaste()) {
                    // An empty Maybe, not an error, when nothing can be pasted.
                    return null;
                }
                final Annotation pasted = clip.getInternal().getCopy(pageIndex);
                if (pdfPosition != null) {
                    final RectF bounds = pasted.getBoundingBox();
                    // Shifts the box so its centre lands on the point; a box centred at (100, 200)
                    // pasted at (150, 150) moves by (50, -50).
                    bounds.offset(pdfPosition.x - bounds.centerX(), pdfPosition.y - bounds.centerY());
                    pasted.setBoundingBox(bounds);
                }
                document.getAnnotationProvider().addAnnotationToPage(pasted);
                return pasted;
            }
        });
    }
}
