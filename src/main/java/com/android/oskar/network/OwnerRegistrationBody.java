/*
 * Request body for registering an owner: the common user fields held by RegistrationBody plus one
 * car, its availability list, a car issue and a payment token. Gson writes each field under its
 * @SerializedName key, so the JSON shape follows those annotations rather than the Java names.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class OwnerRegistrationBody extends RegistrationBody {

    @SerializedName("Car")
    final RegistrationCarBody car;
    @SerializedName("CarAvailability")
    final List<CarBody.CarAvailabilityBody> availabilities;
    @SerializedName("CarIssue")
    final CarBody.CarIssueBody carIssue;
    @SerializedName("PaymentToken")
    final String stripeToken;

    /**
     * The first twelve arguments go to RegistrationBody in the same order. Many of them are
     * Strings, so swapping two at a call site still compiles but sends the wrong values.
     */
    OwnerRegistrationBody(String firstName, String middleName, boolean noMiddleName, String lastName, String phone,
                          String email, String password, String confirmPassword, String deviceId, int osType,
                          String deviceToken, String penName, RegistrationCarBody car,
                          List<CarBody.CarAvailabilityBody> availabilities, CarBody.CarIssueBody carIssue,
                          String stripeToken) {
        super(firstName, middleName, noMiddleName, lastName, phone, email, password, confirmPassword, deviceId, osType,
                deviceToken, penName);
        this.car = car;
        this.availabilities = availabilities;
        this.carIssue = carIssue;
        this.stripeToken = stripeToken;
    }

    /**
     * Car part of the request. year is sent as a String, while transmission and carClass go out as
     * plain integers with no mapping applied here.
     */
    static class RegistrationCarBody {
        @SerializedName("LocationId")
        final long locationId;
        @SerializedName("Year")
        final String year;
        @SerializedName("Make")
        final String make;
        @SerializedName("Model")
        final String model;
        @SerializedName("Odometer")
        final int odometer;
        @SerializedName("Transmission")
        final int transmission;
        @SerializedName("Color")
        final String color;
        @SerializedName("LicensePlateNumber")
        final String plateNumber;
        @SerializedName("VINNumber")
        final String vin;
        @SerializedName("Class")
        final int carClass;
        @SerializedName("Photos")
        final List<String> photos;

        RegistrationCarBody(long locationId, String year, String make, String model, int odometer, int transmission,
                            String color, String plateNumber, String vin, int carClass, List<String> photos) {
            this.locationId = locationId;
            this.year = year;
            this.make = make;
            this.model = model;
            this.odometer = odometer;
            this.transmission = transmission;
            this.color = color;
            this.plateNumber = plateNumber;
            this.vin = vin;
            this.carClass = carClass;
            this.photos = photos;
        }
    }

}
