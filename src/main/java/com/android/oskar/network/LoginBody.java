/*
 * Login request body holding the email and password, plus the device id, OS type code and device
 * token that ChangePasswordBody also sends.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class LoginBody {

  @SerializedName("Email") final String email;
  @SerializedName("Password") final String password;
  @SerializedName("DeviceId") final String deviceId;
  @SerializedName("OsType") final int osType;
  /**
   * By default Gson leaves out null fields, so a null token drops the DeviceToken key entirely.
   */
  @SerializedName("DeviceToken") final String deviceToken;

  LoginBody(String email, String password, String deviceId, int osType, String deviceToken) {
    this.email = email;
    this.password = password;
    this.deviceId = deviceId;
    this.osType = osType;
    this.deviceToken = deviceToken;
  }
}
