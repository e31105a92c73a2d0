/*
 * Gson writes the wrapper as an object with one "user" key, which holds the login or create fields
 * under their snake_case names.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

// The user API's request: the user's fields under "user".
class Record360UserRequest<T> {

  @SerializedName("user") final T user;

  Record360UserRequest(T user) {
    this.user = user;
  }

  static class LoginUserBody {
    @SerializedName("username") final String userName;
    @SerializedName("password") final String password;

    LoginUserBody(String userName, String password) {
      this.userName = userName;
      this.password = password;
    }
  }

  /**
   * Extends the login body, so a create request carries username and password beside first_name
   * and last_name in a single object.
   */
  static class CreateUserBody extends LoginUserBody {
    @SerializedName("first_name") final String firstName;
    @SerializedName("last_name") final String lastName;

    CreateUserBody(String userName, String password, String firstName, String lastName) {
      super(userName, password);
      this.firstName = firstName;
      this.lastName = lastName;
    }
  }
}
