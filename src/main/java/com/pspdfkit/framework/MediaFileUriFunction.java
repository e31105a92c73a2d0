/*
 * Resolves a link annotation to the file URI of its media as a reactive mapping step. Media
 * annotations ask the document for their file; other links go through the media URI taken from the
 * link, and yield Uri.EMPTY when there is none, since an RxJava function may not return null.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.MediaAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.media.MediaUri;

import io.reactivex.functions.Function;

public final class MediaFileUriFunction implements Function {
    final Context context;
    final PdfDocument document;
    final MediaAnnotationInfo info;

    public MediaFileUriFunction(MediaAnnotationInfo mediaAnnotationInfo, Context context, PdfDocument pdfDocument) {
        info = mediaAnnotationInfo;
        this.context = context;
        document = pdfDocument;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Any input that is not a LinkAnnotation throws a ClassCastException here, which fails the
        // stream.
        LinkAnnotation linkAnnotation = (LinkAnnotation) obj;
        Uri fileUri;
        if (linkAnnotation instanceof MediaAnnotation) {
            fileUri = ((MediaAnnotation) linkAnnotation).getFileUri(context, document);
        } else {
            MediaUri mediaUri = MediaAnnotationInfo.getMediaUri(linkAnnotation);
            fileUri = mediaUri != null ? mediaUri.getFileUri(context) : Uri.EMPTY;
        }
        return fileUri;
    }
}
