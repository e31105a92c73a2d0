/*
 * Persists the signed-in account in Realm: server id, username, template with its update time, API
 * token and whether the intro video was watched. The token is stored bare, and getHttpAuthToken
 * adds the scheme prefix.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class User extends RealmObject {

    private String serverId;
    private String username;
    private Template template;
    private String templateUpdatedAt;
    private String token;
    private Boolean watchedIntroVideo;
    private String dataMappingJson;

    public User() {
        // Empty constructor required for Realm
    }

    public User(String serverId, String username, Template template, String templateUpdatedAt, String token) {
        super();
        this.serverId = serverId;
        this.username = username;
        this.template = template;
        this.templateUpdatedAt = templateUpdatedAt;
        setToken(token);
        setWatchedIntroVideo(false);
    }

    public String getServerId() {
        return serverId;
    }

    public String getUsername() {
        return username;
    }

    public Template getTemplate() {
        return template;
    }

    public String getTemplateUpdatedAt() {
        return templateUpdatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    /**
     * Prefixes the stored token, so token "abc" gives "Token abc"; UploadTransaction stores this
     * form.
     */
    public String getHttpAuthToken() {
        return "Token " + getToken();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWatchedIntroVideo(boolean val) {
        this.watchedIntroVideo = val;
    }

    /**
     * The stored flag is a nullable Boolean, so a null value reads as false instead of failing on
     * unboxing.
     */
    public boolean watchedIntroVideo() {
        return watchedIntroVideo != null && watchedIntroVideo;
    }

}
