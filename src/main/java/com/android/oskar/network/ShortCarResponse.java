/*
 * Holds one car summary returned by the car search and own-cars endpoints; Gson fills it from the
 * capitalised JSON keys named on each field.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class ShortCarResponse {
  @SerializedName("Photo") String photoUrl;
  @SerializedName("Year") String year;
  @SerializedName("Id") long id;
  @SerializedName("LocationId") long locationId;
  @SerializedName("Model") String model;
  @SerializedName("Make") String make;
  @SerializedName("Distance") double distance;
  @SerializedName("Price") long price;
}
