/*
 * A car's location as Gson reads it, made of an id, city, state, zip, full address and
 * coordinates.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class CarLocationResponse {

  @SerializedName("Id") long id;
  @SerializedName("City") String city;
  @SerializedName("State") String state;
  @SerializedName("ZipCode") String zip;
  @SerializedName("FullAddress") String address;
  @SerializedName("Latitude") double latitude;
  @SerializedName("Longitude") double longitude;

  /**
   * Gson uses this no-argument constructor to create the object, then sets the fields directly
   * from JSON.
   */
  CarLocationResponse() { // for Gson
  }

  /**
   * Lets code build a location by hand without JSON.
   */
  CarLocationResponse(long id, String city, String state, String zip, String address,
      double latitude, double longitude) {
    this.id = id;
    this.city = city;
    this.state = state;
    this.zip = zip;
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
