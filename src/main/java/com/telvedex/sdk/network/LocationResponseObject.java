package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class LocationResponseObject {

    @SerializedName("workflow")
    TemplateResponse workflowResponseObject;

    @SerializedName("workflow_updated_at")
    String lastUpdate;
}
