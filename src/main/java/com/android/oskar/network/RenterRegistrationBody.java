/*
 * A renter's sign-up: the common registration fields plus DriverLicense and Insurance, which Gson
 * writes as nested objects under those keys in the same JSON body.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class RenterRegistrationBody extends RegistrationBody {

  @SerializedName("DriverLicense") final DriverLicenseBody driverLicense;
  @SerializedName("Insurance") final InsuranceBody insurance;

  RenterRegistrationBody(String firstName, String middleName, boolean noMiddleName, String lastName, String phone,
                         String email, String password, String confirmPassword, String deviceId, int osType,
                         String deviceToken, String penName, DriverLicenseBody driverLicense,
                         InsuranceBody insurance) {
    // The shared fields go to the parent in its constructor order; an argument in the wrong
    // position would land under the wrong JSON key.
    super(firstName, middleName, noMiddleName, lastName, phone, email, password, confirmPassword, deviceId, osType,
        deviceToken, penName);
    this.driverLicense = driverLicense;
    this.insurance = insurance;
  }
}
