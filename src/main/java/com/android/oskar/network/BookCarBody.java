/*
 * Request body for booking a car, with final fields that Gson serializes under their JSON keys, so
 * Java field names can change freely while the keys cannot.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class BookCarBody {

  @SerializedName("CarId") final long carId;
  @SerializedName("Start") final String startDate;
  @SerializedName("End") final String endDate;
  @SerializedName("RenterUnder25") final boolean under25;
  /**
   * The key is sent exactly as spelled here, so it must stay equal to the name the server reads.
   */
  @SerializedName("AdditionalMilleage") final boolean mileage;

  BookCarBody(long carId, String startDate, String endDate, boolean under25, boolean mileage) {
    this.carId = carId;
    this.startDate = startDate;
    this.endDate = endDate;
    this.under25 = under25;
    this.mileage = mileage;
  }
}
