/*
 * Stores where a car is kept: a caller-supplied id, city, state, zip and street address, plus
 * latitude and longitude as doubles.
 */
package com.android.oskar.data;

public class CarLocation {
    public long id;
    public String city;
    public String state;
    public String zip;
    public String address;
    public double latitude;
    public double longitude;

    CarLocation() {
    }

    /**
     * Arguments run city, state, zip, address, then latitude and longitude. The id comes from the
     * caller; DB.fakeId() is not used here.
     */
    public static CarLocation create(long id, String city, String state, String zip,
                                     String address, double latitude, double longitude) {
        CarLocation location = new CarLocation();
        location.id = id;
        location.city = city;
        location.state = state;
        location.zip = zip;
        location.address = address;
        location.latitude = latitude;
        location.longitude = longitude;
        return location;
    }

}
