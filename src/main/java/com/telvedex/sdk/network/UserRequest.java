/*
 * Request body whose email and password fields the Gson converter writes out by reflection, so it
 * needs no getters.
 */
package com.telvedex.sdk.network;

/** The body of users/authenticate. */
public class UserRequest {

    private String email;
    private String password;

    public UserRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
