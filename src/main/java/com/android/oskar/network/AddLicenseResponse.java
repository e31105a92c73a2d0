/*
 * Holds the driver license id and user id that Gson reads from an add-license reply.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class AddLicenseResponse {

  @SerializedName("DriverLicenseId") long driverLicenseId;
  @SerializedName("UserId") long userId;
}
