/*
 * Gson target for a single trip, as returned by the list, details, booking and status-changing
 * endpoints; each PascalCase JSON key maps to a package-private field. Gson can build it through
 * the no-argument constructor, and the long constructor lets code in this package create a fully
 * populated instance directly.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class TripResponse {
    @SerializedName("TripId") long id;
    @SerializedName("CarMake") String carMake;
    @SerializedName("CarModel") String carModel;
    @SerializedName("CarYear") String carYear;
    @SerializedName("CarPhoto") String carPhoto;
    @SerializedName("TripStatusId") int tripStatus;
    @SerializedName("StartDate") String startDate;
    @SerializedName("EndDate") String endDate;
    @SerializedName("Cost") long cost;
    @SerializedName("FullAddress") String address;
    @SerializedName("City") String city;
    @SerializedName("State") String state;
    @SerializedName("ZipCode") String zipCode;
    @SerializedName("RenterFirstName") String renterFirstName;
    @SerializedName("RenterLastName") String renterLastName;
    /**
     * The JSON key RejectMessage is read into rejectionReason, and TripActionBody sends the same
     * key.
     */
    @SerializedName("RejectMessage") String rejectionReason;
    @SerializedName("Timezone") String timezone;
    /**
     * Boxed Double, so a missing or null kiosk coordinate stays null instead of becoming 0.0.
     */
    @SerializedName("KioskLatitude") Double kioskLatitude;
    @SerializedName("KioskLongitude") Double kioskLongitude;
    @SerializedName("AlreadyRated") boolean alreadyRated;
    @SerializedName("VINNumber") String vinNumber;
    @SerializedName("RenterPENName") String renterPenName;

    /**
     * Gson uses this constructor when it deserializes, then sets the fields reflectively.
     */
    TripResponse() { }

    /**
     * Sets every field except kioskLatitude and kioskLongitude, which stay null in instances built
     * this way.
     */
    TripResponse(long id, String carMake, String carModel, String carYear,
                 String carPhoto, int tripStatus, String startDate,
                 String endDate, long cost, String address, String city,
                 String state, String zipCode, String renterFirstName,
                 String renterLastName, String rejectionReason, String timezone,
                 boolean alreadyRated, String vinNumber, String renterPenName) {
        this.id = id;
        this.carMake = carMake;
        this.carModel = carModel;
        this.carYear = carYear;
        this.carPhoto = carPhoto;
        this.tripStatus = tripStatus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.cost = cost;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.renterFirstName = renterFirstName;
        this.renterLastName = renterLastName;
        this.rejectionReason = rejectionReason;
        this.timezone = timezone;
        this.alreadyRated = alreadyRated;
        this.vinNumber = vinNumber;
        this.renterPenName = renterPenName;
    }
}
