/*
 * Gson target for an upload-URL reply with "upload_url" and "size"; a missing size reads as 0.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class FileUrlResponse {

    @SerializedName("upload_url")
    String uploadUrl;
    @SerializedName("size")
    long size;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getSize() {
        return size;
    }
}
