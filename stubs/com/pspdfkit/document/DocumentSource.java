// Stand-in for the PDF library's document source (com.pspdfkit.document.DocumentSource): where a PDF is read from.
package com.pspdfkit.document;

import android.net.Uri;

public class DocumentSource {
    private final Uri fileUri;
    private final String password;
    private final String contentSignature;

    public DocumentSource(Uri fileUri) {
        this(fileUri, null, null);
    }

    public DocumentSource(Uri fileUri, String password) {
        this(fileUri, password, null);
    }

    public DocumentSource(Uri fileUri, String password, String contentSignature) {
        if (fileUri == null) throw new IllegalArgumentException("Document uri may not be null.");
        this.fileUri = fileUri;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public boolean isFileSource() {
        return fileUri != null;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public String getPassword() {
        return password;
    }

    public String getContentSignature() {
        return contentSignature;
    }
}
