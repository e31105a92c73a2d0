/*
 * Callbacks for upload SDK events, implemented by the dispatcher in Record360UploadService and by
 * the clients it forwards to; each event arrives as one call.
 */
package com.android.oskar.util;

public interface UploadListener {
    void onUploadFailed(String refNumber, String errorMessage);

    void onTransactionComplete(String refNumber);

    /**
     * Byte counts come straight from the SDK's progress parcel.
     */
    void onUploadProgress(String refNumber, long uploadedBytes, long totalBytes);

    void onTransactionUploaded(String refNumber);

    void onTransactionDeleted(String refNumber);

    void onAuthenticationFailed(boolean isCredentialsValid, String errorMessage);

    void onUserAuthenticated(String userName, String userId, String token);


}
