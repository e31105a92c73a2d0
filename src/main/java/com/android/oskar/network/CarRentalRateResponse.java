/*
 * A rental rate code paired with its price, both read by Gson, which sets even these final fields
 * through reflection.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class CarRentalRateResponse {

  @SerializedName("RentalRate") final int rentalRate;
  @SerializedName("Price") final long price;

  CarRentalRateResponse(int rentalRate, long price) {
    this.rentalRate = rentalRate;
    this.price = price;
  }
}
