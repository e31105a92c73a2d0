// Stand-in for the PDF library's document source (com.pspdfkit.document.DocumentSource): where a PDF is read from.
package com.pspdfkit.document;

import android.net.Uri;

import com.pspdfkit.document.providers.DataProvider;

public class DocumentSource {
    private final Uri fileUri;
    private final DataProvider dataProvider;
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
        this.dataProvider = null;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public DocumentSource(DataProvider dataProvider, String password, String contentSignature) {
        if (dataProvider == null) throw new IllegalArgumentException("Data provider may not be null.");
        this.fileUri = null;
        this.dataProvider = dataProvider;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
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
