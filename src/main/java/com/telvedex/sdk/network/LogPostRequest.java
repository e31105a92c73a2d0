/*
 * Request body for a log upload; Gson sends the message under the JSON key "note" alongside
 * "file_id".
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class LogPostRequest {

    @SerializedName("file_id")
    private String fileId;

    @SerializedName("note")
    private String message;

    public LogPostRequest(String fileId, String message) {
        this.fileId = fileId;
        this.message = message;
    }
}
