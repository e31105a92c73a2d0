/*
 * Plain data record of one trip: car details, start and end date strings, cost, rating flag, kiosk
 * address and coordinates, renter names, rejection reason, timezone and VIN, filled in through the
 * static create method since the constructor is package-private.
 */
package com.android.oskar.data;

public class Trip {

    public long       id;
    public TripStatus tripStatus;

    //car info
    public String  carMake;
    public String  carModel;
    public String  carYear;
    public String  carPhoto;
    //dates
    public String  startDate;
    public String  endDate;
    //cost
    public long    cost;
    public boolean alreadyRated;

    //address info
    public String    fullAddress;
    public String    city;
    public String    state;
    public String    zipCode;
    /**
     * Boxed Double, unlike the primitive cost, so coordinates may be null, and unboxing them
     * without a check throws NullPointerException.
     */
    public Double    kioskLatitude;
    public Double    kioskLongitude;
    //renter's info
    public String    renterFirstName;
    public String    renterLastName;
    public String    renterPenName;
    //rejection reason
    public String    rejectionReason;
    public String    timezone;
    public String    vinNumber;

    Trip() {
    }

    /**
     * Parameter order differs from field order: alreadyRated follows timezone, and vinNumber,
     * renterPenName and the kiosk coordinates come last; since most parameters are adjacent
     * Strings, swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public static Trip create(long id, String carMake, String carModel, String carYear, String carPhoto,
                              TripStatus tripStatus, String startDate, String endDate,
                              long cost, String fullAddress, String city, String state, String zipCode,
                              String renterFirstName, String renterLastName,
                              String rejectionReason, String timezone, boolean alreadyRated,
                              String vinNumber,String renterPenName,
                              Double kioskLatitude,Double kioskLongitude) {
        Trip trip = new Trip();

        trip.id = id;
        trip.carMake = carMake;
        trip.carModel = carModel;
        trip.carYear = carYear;
        trip.carPhoto = carPhoto;
        trip.tripStatus = tripStatus;
        trip.startDate = startDate;
        trip.endDate = endDate;
        trip.cost = cost;
        trip.fullAddress = fullAddress;
        trip.city = city;
        trip.state = state;
        trip.zipCode = zipCode;
        trip.renterFirstName = renterFirstName;
        trip.renterLastName = renterLastName;
        trip.rejectionReason = rejectionReason;
        trip.timezone = timezone;
        trip.alreadyRated = alreadyRated;
        trip.vinNumber = vinNumber;
        trip.renterPenName=renterPenName;
        trip.kioskLatitude = kioskLatitude;
        trip.kioskLongitude = kioskLongitude;
        return trip;
    }
}
