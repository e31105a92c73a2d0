// Stand-in for the PDF library's sharing content provider (com.pspdfkit.document.sharing.DocumentSharingProvider):
// the directory shared copies are written to and the content URI an intent gets for one.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class DocumentSharingProvider {

    private DocumentSharingProvider() {
    }

    public static File getSharedFileDirectory(Context context) {
        return new File(context.getCacheDir(), "pspdfkit-shared");
    }

    /** content://PACKAGE.pdf.share/NAME for a file in the shared directory. */
    public static Uri getUriForFile(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".pdf.share")
                .appendPath(file.getName()).build();
    }
}
