/*
 * Holds the insurance id and user id that Gson reads from an add-insurance reply.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class AddInsuranceInfoResponse {

  @SerializedName("InsuranceId") long insuranceId;
  @SerializedName("UserId") long userId;
}
