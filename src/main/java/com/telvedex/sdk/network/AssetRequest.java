/*
 * Builds the request body {"asset": {"external_id": referenceId}}, which Gson serializes to look
 * up an asset by its reference number.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class AssetRequest {

    @SerializedName("asset")
    private AssetBody asset;

    private class AssetBody {

        @SerializedName("external_id")
        private String externalId;

        AssetBody(String externalId) {
            this.externalId = externalId;
        }
    }

    public AssetRequest(String referenceId) {
        asset = new AssetBody(referenceId);
    }
}
