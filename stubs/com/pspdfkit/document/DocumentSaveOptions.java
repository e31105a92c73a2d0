// Stand-in for the PDF library's save options (com.pspdfkit.document.DocumentSaveOptions).
package com.pspdfkit.document;

import java.util.EnumSet;

public class DocumentSaveOptions {
    private String password;
    private EnumSet<DocumentPermissions> permissions;
    private boolean incremental;
    private PdfVersion pdfVersion = new PdfVersion(1, 7);

    public DocumentSaveOptions(String password, EnumSet<DocumentPermissions> permissions, boolean incremental) {
        this.password = password;
        this.permissions = permissions;
        this.incremental = incremental;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public EnumSet<DocumentPermissions> getPermissions() {
        return permissions;
    }

    public void setPermissions(EnumSet<DocumentPermissions> permissions) {
        this.permissions = permissions;
    }

    public boolean isIncremental() {
        return incremental;
    }

    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    public PdfVersion getPdfVersion() {
        return pdfVersion;
    }

    public void setPdfVersion(PdfVersion pdfVersion) {
        this.pdfVersion = pdfVersion;
    }
}
