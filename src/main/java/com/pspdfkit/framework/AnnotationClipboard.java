package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.PointF;
import android.widget.Toast;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A clipboard implementation for pasting annotations into a PdfFragment.
 */
public final class AnnotationClipboard implements ClipboardProvider {

    private final ClipboardController clipboard;
    final Context context;
    final PdfFragment pdfFragment;

    public AnnotationClipboard(Context context,
                               AnnotationPreferencesManager annotationPreferencesManager,
                               PdfFragment pdfFragment, CoordinatorConfig coordinatorConfiguration) {
        this.context = context;
        this.pdfFragment = pdfFragment;
        this.clipboard = new ClipboardController(annotationPreferencesManager,
                pdfFragment.getConfiguration(), coordinatorConfiguration);
    }

    public final void setDocument(PdfDocument document) {
        clipboard.document = document;
    }

    /**
     * Copies an annotation to the clipboard and shows a toast once done.
     *
     * @param annotation Annotation to be copied.
     * @return Completable which will complete after annotation has been copied.
     */
    @Override
    public final Completable copy(Annotation annotation) {
        return clipboard.copy(annotation).observeOn(AndroidSchedulers.mainThread()).doOnComplete(
                new Action() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.pspdf__annotation_copied,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Cuts an annotation to the clipboard and shows a toast once done.
     *
     * @param annotation Annotation to be cut.
     * @return Completable which will complete after annotation has been cut.
     */
    @Override
    public final Completable cut(Annotation annotation) {
        return clipboard.cut(annotation).observeOn(AndroidSchedulers.mainThread()).doOnComplete(
                new Action() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.pspdf__annotation_cut,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks if the clipboard content can be pasted into the document.
     *
     * @return true if the clipboard content can be pasted, false otherwise.
     */
    @Override
    public final boolean canPaste() {
        return clipboard.canPaste();
    }

    /**
     * Pastes the clipboard content on the specified page, selects the pasted annotation and
     * shows a toast.
     *
     * @return pasted annotation
     */
    @Override
    public final Maybe<Annotation> paste(int pageIndex) {
        return clipboard.paste(pageIndex).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(
                        new Consumer<Annotation>() {
                            @Override
                            public void accept(Annotation annotation) throws Exception {
                                pdfFragment.setSelectedAnnotation(annotation);
                                Toast.makeText(context, R.string.pspdf__annotation_pasted,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Pastes the clipboard content at the specified point on the page, selects the pasted
     * annotation and shows a toast.
     *
     * @return pasted annotation
     */
    @Override
    public final Maybe<Annotation> pasteAt(int pageIndex, PointF canvasPosition) {
        return clipboard.pasteAt(pageIndex, canvasPosition).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Annotation>() {
            @Override
            public void accept(Annotation annotation) throws Exception {
                pdfFragment.setSelectedAnnotation(annotation);
                Toast.makeText(context, R.string.pspdf__annotation_pasted,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
