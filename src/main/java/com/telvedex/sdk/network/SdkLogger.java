package com.telvedex.sdk.network;

/** What an UploadTask reports to its UploadServiceTransaction: a file done, stopped or failed. */
public interface SdkLogger {
    void log(String taskId);

    void logInfo(String taskId);

    void logError(String taskId, Throwable error);
}
