/*
 * Sends one email to be checked, under a lowercase key, unlike the other bodies.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class CheckEmailBody {

  @SerializedName("email") private final String email;

  CheckEmailBody(String email) {
    this.email = email;
  }
}
