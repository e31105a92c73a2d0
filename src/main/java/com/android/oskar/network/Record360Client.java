/*
 * Wraps the user API's create and login calls as Flowables that yield a Record360User, turning
 * each reply and each failure into the client's own types.
 */
package com.android.oskar.network;

import com.android.oskar.error.Record360AuthException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

// Creates and signs in the inspection user at the user API. A refused sign-in (401/404) is
// Record360AuthException code 0, on which the caller creates the user; other failures carry the HTTP code.
public class Record360Client {

  private final Record360ApiService service;
  private final Gson gson;

  @Inject
  Record360Client(Record360ApiService service, Gson gson) {
    this.service = service;
    this.gson = gson;
  }

  /**
   * A fresh map is built on each call, so both requests declare JSON for what they send and what
   * they accept.
   */
  private Map<String, String> headers() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Accept", "application/json");
    headers.put("Content-Type", "application/json");
    return headers;
  }

  public Flowable<Record360User> createUser(String userName, String password, String firstName, String lastName) {
    return service.createUser(headers(), new Record360UserRequest<>(
        new Record360UserRequest.CreateUserBody(userName, password, firstName, lastName)))
        .map(this::map)
        .onErrorResumeNext((Throwable t) -> Flowable.error(mapError(t, false)));
  }

  public Flowable<Record360User> loginUser(String userName, String password) {
    return service.loginUser(headers(), new Record360UserRequest<>(
        new Record360UserRequest.LoginUserBody(userName, password)))
        .map(this::map)
        .onErrorResumeNext((Throwable t) -> Flowable.error(mapError(t, true)));
  }

  /**
   * An absent or inactive user is refused with code 2 even when the HTTP call succeeded, so the
   * caller sees it as an error in the same stream.
   */
  private Record360User map(Record360AuthResponse response) throws Record360AuthException {
    if (response.user == null || !response.user.isActive) {
      throw new Record360AuthException(2, "Inactive user");
    }
    return new Record360User(response.user.id, response.authToken, response.user.userName);
  }

  /**
   * Non-HTTP failures, such as I/O errors, pass through unchanged. For HTTP failures the message
   * is the body's "error" string when present and otherwise the HTTP reason. A login answered with
   * 401 or 404 becomes code 0, while a create answered with 422 keeps code 422.
   */
  private Throwable mapError(Throwable t, boolean login) {
    if (!(t instanceof HttpException)) {
      return t;
    }
    HttpException e = (HttpException) t;
    String message = e.message();
    try {
      // Any failure while reading or parsing the body, including a missing body or a non-object,
      // is swallowed so that the HTTP message stays.
      JsonObject body = gson.fromJson(e.response().errorBody().string(), JsonObject.class);
      if (body != null && body.has("error")) {
        message = body.get("error").getAsString();
      }
    } catch (Exception ignored) {
      // keeps the HTTP message
    }
    boolean unknownUser = login && (e.code() == 401 || e.code() == 404);
    return new Record360AuthException(unknownUser ? 0 : e.code(), message);
  }
}
