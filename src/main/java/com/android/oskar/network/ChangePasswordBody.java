/*
 * Request body for changing a password. Besides the current, new and confirmation passwords, it
 * sends the same device id, OS type code and device token that LoginBody sends.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class ChangePasswordBody {

  @SerializedName("CurrentPassword") final String currentPassword;
  @SerializedName("Password") final String password;
  /**
   * Both new-password fields are sent exactly as given, since nothing here checks that they match.
   */
  @SerializedName("ConfirmPassword") final String confirmPassword;
  @SerializedName("DeviceId") final String deviceId;
  /**
   * A plain int code whose meaning is set by whoever builds the body.
   */
  @SerializedName("OsType") final int osType;
  @SerializedName("DeviceToken") final String deviceToken;

  public ChangePasswordBody(String currentPassword, String password, String confirmPassword, String deviceId, int osType, String deviceToken) {
    this.currentPassword = currentPassword;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.deviceId = deviceId;
    this.osType = osType;
    this.deviceToken = deviceToken;
  }
}
