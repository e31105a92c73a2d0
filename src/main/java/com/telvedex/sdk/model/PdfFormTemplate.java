/*
 * Tracks one PDF form template file as a Realm object: its id, file name, size, last-modified
 * text, content signature, and whether and where it is stored locally.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class PdfFormTemplate extends RealmObject {

    private String id;
    private String fileName;
    private Long fileSize;
    /**
     * Kept as text exactly as set; nothing here parses or compares dates.
     */
    private String lastModifiedDate;
    private Boolean isDownloaded;
    private String localFilePath;
    private String contentSignature;

    /**
     * Starts a record for a template not yet fetched. The id doubles as the file name, size and
     * date stay null, and the downloaded flag is false until setDownloaded changes it.
     */
    public PdfFormTemplate(String pdfFormTemplateId) {
        this.id = pdfFormTemplateId;
        this.fileName = pdfFormTemplateId;
        this.lastModifiedDate = null;
        this.fileSize = null;
        this.isDownloaded = false;
    }

    /**
     * Realm needs this no-argument constructor. It leaves every field null, including the
     * downloaded flag.
     */
    public PdfFormTemplate() {
    }

    public String getContentSignature() {
        return contentSignature;
    }

    public void setContentSignature(String contentSignature) {
        this.contentSignature = contentSignature;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long value) {
        this.fileSize = value;
    }

    /**
     * There is no id setter, so the id can only come from the one-argument constructor or from
     * stored data.
     */
    public String getId() {
        return id;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String value) {
        this.lastModifiedDate = value;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    /**
     * Null counts as not downloaded, so templates made with the no-argument constructor report
     * false.
     */
    public boolean isDownloaded() {
        return isDownloaded != null && isDownloaded;
    }
}
