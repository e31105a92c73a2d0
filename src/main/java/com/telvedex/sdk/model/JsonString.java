package com.telvedex.sdk.model;

/** A JSON value kept as its text, as the SDK's API sends it. */
public class JsonString {
    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
