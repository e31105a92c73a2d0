// Stand-in for the PDF library's checkpoint saver (com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer). The
// engine stand-in keeps no checkpoints (periodic copies of unsaved changes), so no source supports them.
package com.pspdfkit.document.checkpoint;

import android.content.Context;

import com.pspdfkit.document.DocumentSource;

public final class PdfDocumentCheckpointer {
    private PdfDocumentCheckpointer() {}

    public static boolean isCheckpointSupported(DocumentSource source) {
        return false;
    }

    public static DocumentSource setCheckpointPath(Context context, DocumentSource source, String checkpointDirectory) {
        return source;
    }
}
