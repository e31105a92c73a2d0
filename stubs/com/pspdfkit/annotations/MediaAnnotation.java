// Stand-in for the PDF library's media annotation (com.pspdfkit.annotations.MediaAnnotation): an annotation
// that plays a media file held in the document.
package com.pspdfkit.annotations;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.document.PdfDocument;

import java.util.EnumSet;

public interface MediaAnnotation {

    /** How the media plays. */
    EnumSet<MediaOptions> getMediaOptions();

    /** A file URI of the media, written out of the document when needed. */
    Uri getFileUri(Context context, PdfDocument document);
}
