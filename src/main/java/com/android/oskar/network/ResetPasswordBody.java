/*
 * Password-reset request body that holds only the email, sent under the "Email" key.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class ResetPasswordBody {

  @SerializedName("Email") final String email;

  ResetPasswordBody(String email) {
    this.email = email;
  }
}
