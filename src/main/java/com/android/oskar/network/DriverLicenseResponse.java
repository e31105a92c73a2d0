/*
 * Gson reads the same six JSON keys that DriverLicenseBody sends, but under different field names
 * such as license and SSN.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class DriverLicenseResponse {
  @SerializedName("Number") String license;
  @SerializedName("State") String state;
  @SerializedName("ZipCode") String zip;
  @SerializedName("DateOfBirth") String birthday;
  @SerializedName("Ssn") String SSN;
  @SerializedName("CopyRequested") boolean isCopyRequested;
}
