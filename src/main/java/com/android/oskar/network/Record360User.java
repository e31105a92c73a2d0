/*
 * Immutable result of a successful create or login, holding the user's id, the auth token from the
 * reply and the user name; only code in the network package can construct it.
 */
package com.android.oskar.network;

public class Record360User {

  private final String id;
  private final String authToken;
  private final String userName;

  Record360User(String id, String authToken, String userName) {
    this.id = id;
    this.authToken = authToken;
    this.userName = userName;
  }

  public String getId() {
    return id;
  }

  public String getAuthToken() {
    return authToken;
  }

  public String getUserName() {
    return userName;
  }
}
