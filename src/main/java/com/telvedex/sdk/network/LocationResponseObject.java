/*
 * Gson target pairing a workflow Template with the string timestamp of its last update, both read
 * through package access.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Template;

public class LocationResponseObject {

    @SerializedName("workflow")
    Template workflowResponseObject;

    @SerializedName("workflow_updated_at")
    String lastUpdate;
}
