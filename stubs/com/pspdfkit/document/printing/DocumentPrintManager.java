// Stand-in for the PDF library's print manager (com.pspdfkit.document.printing.DocumentPrintManager): whether
// printing is on in an activity and allowed for a document.
package com.pspdfkit.document.printing;

import android.os.Build;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    private DocumentPrintManager() {
    }

    public static DocumentPrintManager get() {
        return INSTANCE;
    }

    /** Printing needs Android's print framework (API 19) and the activity's printing setting. */
    public boolean isPrintingAvailable(PdfActivityConfiguration configuration) {
        return Build.VERSION.SDK_INT >= 19 && configuration.isPrintingEnabled();
    }

    /** Printing is available and the document allows it. */
    public boolean isPrintingEnabled(PdfActivityConfiguration configuration, PdfDocument document) {
        return isPrintingAvailable(configuration) && document != null && document.hasPermission(DocumentPermissions.PRINTING);
    }
}
