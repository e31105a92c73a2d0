/*
 * A car pickup place with the same address and coordinate fields as CarLocationResponse, plus a
 * car count and a distance value.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class CarPlaceResponse {

    @SerializedName("Id") long id;
    @SerializedName("City") String city;
    @SerializedName("State") String state;
    @SerializedName("ZipCode") String zip;
    @SerializedName("FullAddress") String address;
    @SerializedName("Latitude") double latitude;
    @SerializedName("Longitude") double longitude;
    @SerializedName("CarsCount") int carsCount;
    @SerializedName("Distance")
    double distance;

    /**
     * Gson creates the instance through this constructor before filling the fields from JSON.
     */
    CarPlaceResponse() { // for Gson
    }

    /**
     * Arguments follow field order, and latitude, longitude and distance are all doubles, so
     * swapping them compiles without warning.
     */
    CarPlaceResponse(long id, String city, String state, String zip, String address, double latitude, double longitude, int carsCount, double distance) {
        this.id = id;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.carsCount = carsCount;
        this.distance = distance;
    }
}
