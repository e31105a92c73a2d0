/*
 * One availability window of a car as Gson reads it, with its own id, the car id, and the From and
 * Until dates kept as unparsed strings.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class AvailabilityResponse {

  @SerializedName("Id") long id;
  @SerializedName("CarId") long carId;
  @SerializedName("From") String fromDate;
  @SerializedName("Until") String toDate;
}
