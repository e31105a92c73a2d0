/*
 * A full car record as Gson reads it, holding identity, owner, vehicle details, rating, location
 * and photos.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class CarResponse {

  @SerializedName("Id") long id;
  @SerializedName("OwnerId") long ownerId;
  @SerializedName("Make") String make;
  @SerializedName("Model") String model;
  @SerializedName("Year") String year;
  @SerializedName("Odometer") int odometer;
  @SerializedName("VinNumber") String vin;
  @SerializedName("LicensePlateNumber") String license;
  @SerializedName("Transmission") int transmission;
  @SerializedName("Class") int carClass;
  @SerializedName("Color") String color;
  @SerializedName("Rate") int rating;
  @SerializedName("LocationId") long locationId;
  /**
   * Arrives apart from locationId, and stays null when the JSON has no Location key.
   */
  @SerializedName("Location") CarLocationResponse carLocation;
  @SerializedName("Photos") List<String> photos;
  /**
   * Each entry is one availability window, and if the key is missing the list stays null rather
   * than empty.
   */
  @SerializedName("Available") List<AvailabilityResponse> availabilities;
}
