/*
 * Common sign-up request fields, which Gson writes under the back end's PascalCase keys.
 * RenterRegistrationBody extends it with licence and insurance data. ResponseMapper fills it from
 * a RegistrationUser plus the device id, OS type and push token.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class RegistrationBody {

  @SerializedName("FirstName") final String firstName;
  @SerializedName("MiddleName") final String middleName;
  /**
   * Sent beside MiddleName, so the server receives both the middle name and the flag saying
   * whether the user has none.
   */
  @SerializedName("NoMiddleName") final boolean noMiddleName;
  @SerializedName("LastName") final String lastName;
  @SerializedName("PhoneNumber") final String phone;
  @SerializedName("Email") final String email;
  @SerializedName("Password") final String password;
  @SerializedName("ConfirmPassword") final String confirmPassword;
  @SerializedName("DeviceId") final String deviceId;
  /**
   * OsType is whatever integer the caller passed in, and DeviceToken is the push token current at
   * mapping time.
   */
  @SerializedName("OsType") final int osType;
  @SerializedName("DeviceToken") final String deviceToken;
  @SerializedName("PENName") final String penName;

  RegistrationBody(String firstName, String middleName, boolean noMiddleName, String lastName, String phone,
                   String email, String password, String confirmPassword, String deviceId, int osType,
                   String deviceToken, String penName) {
    this.firstName = firstName;
    this.middleName = middleName;
    this.noMiddleName = noMiddleName;
    this.lastName = lastName;
    this.phone = phone;
    this.email = email;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.deviceId = deviceId;
    this.osType = osType;
    this.deviceToken = deviceToken;
    this.penName = penName;
  }
}
