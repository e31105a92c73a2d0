package com.telvedex.sdk.network;

import com.google.gson.JsonArray;

/** The recall lookup's answer for one VIN: its recalls, or an error description. */
public class RecallResponse {

    private String vin;
    private JsonArray recalls;
    private String errorDescription;

    public String getVin() {
        return vin;
    }

    public JsonArray getRecalls() {
        return recalls;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
