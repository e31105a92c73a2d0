/*
 * Gson target for the user-service auth reply: a token string and a nested User whose snake_case
 * JSON keys map to camel-case fields. Absent keys leave null, or false for isActive.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class Record360AuthResponse {
    @SerializedName("auth_token")
    String authToken;
    @SerializedName("user")
    User user;

    static class User {
        @SerializedName("id")
        String id;
        @SerializedName("active")
        boolean isActive;
        @SerializedName("first_name")
        String firstName;
        @SerializedName("last_name")
        String lastName;
        @SerializedName("username")
        String userName;
        @SerializedName("role")
        String role;
    }

}
