/*
 * Gson target for the registration answer; ResponseMapper turns it into a CurrentUser, treating a
 * RoleId equal to the owner role's server value as an owner and keeping the AccessToken.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class RegistrationResponse {

  @SerializedName("Id") long id;
  @SerializedName("FirstName") String firstName;
  @SerializedName("MiddleName") String middleName;
  @SerializedName("NoMiddleName") boolean noMiddleName;
  @SerializedName("LastName") String lastName;
  @SerializedName("PENName") String penName;
  @SerializedName("PhoneNumber") String phone;
  @SerializedName("Email") String email;
  @SerializedName("RoleId") int roleId;
  @SerializedName("AccessToken") String accessToken;
}
