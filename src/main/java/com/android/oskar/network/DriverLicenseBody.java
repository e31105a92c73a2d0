/*
 * Request body with a license number, state, zip, date of birth, SSN and a flag saying whether a
 * copy is requested.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class DriverLicenseBody {

  @SerializedName("Number") final String number;
  @SerializedName("State") final String state;
  @SerializedName("ZipCode") final String zip;
  @SerializedName("DateOfBirth") final String birthday;
  @SerializedName("Ssn") final String ssn;
  @SerializedName("CopyRequested") final boolean isCopyRequested;

  /**
   * Five String parameters come in a row, so the compiler cannot catch swapped arguments and
   * callers must keep this order.
   */
  DriverLicenseBody(String number, String state, String zip, String birthday, String ssn, boolean isCopyRequested) {
    this.number = number;
    this.state = state;
    this.zip = zip;
    this.birthday = birthday;
    this.ssn = ssn;
    this.isCopyRequested = isCopyRequested;
  }
}
