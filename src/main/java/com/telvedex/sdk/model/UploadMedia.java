/*
 * Describes one file queued for upload as a Realm object. It is built from a media item's URL and
 * content type plus the owning transaction's id. The file name is taken from the URL's last path
 * segment. The size is read from the local file only while it is still zero, and the upload URL
 * and error count are set separately as the upload proceeds.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import android.net.Uri;

import io.realm.RealmObject;

import java.io.File;

@SuppressWarnings("unused")
public class UploadMedia extends RealmObject {

    private String url;
    private String contentType;
    private long fileSize;
    private String transactionId;
    private String uploadUrl;
    public int errorCount;


    public UploadMedia() {
    }

    public UploadMedia(MediaInterface mediaInterface, String transactionId) {
        this.url = mediaInterface.getUrl();
        this.contentType = mediaInterface.getContentType();
        this.transactionId = transactionId;
    }

    /**
     * Returns null when url is null. Otherwise it returns the last path segment of the parsed URI,
     * which may itself be null for a URI with no path.
     */
    public String getFileName() {
        Uri uri = null;
        String fileName = null;
        if (url != null) {
            uri = Uri.parse(url);
            fileName = uri.getLastPathSegment();
        }
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Measures the file only while fileSize is zero, so a size once recorded is not re-read. A
     * missing file reports length 0, which leaves fileSize at zero and lets a later call try
     * again. A null or empty url only logs an error.
     */
    public void setFileSize() {
        if (url != null && url.length() > 0) {
            if (fileSize == 0) {
                Uri uri = Uri.parse(url);
                File file = new File(uri.getPath());
                long newSize = file.length();
                if (newSize != fileSize) {
                    fileSize = newSize;
                    Timber.i("File Size for " + url + ": " + newSize);
                }
            }
        } else {
            Timber.e(new Error("No FilePath found"), "File Path is null or empty");
        }
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Returns errorCount directly, matching setErrorCount.
     */
    public int realmGet$errorCount() {
        return errorCount;
    }

    public void realmSet$errorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
