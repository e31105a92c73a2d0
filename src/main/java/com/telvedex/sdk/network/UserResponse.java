package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;

/** A user as the SDK's API returns it (users/authenticate, users, users/{id}). */
public class UserResponse {

    @SerializedName("id")
    private String serverId;
    private String username;
    private String token;
    private Template template;
    private String templateUpdatedAt;

    public User toUser() {
        return new User(serverId, username, template, templateUpdatedAt, token);
    }
}
