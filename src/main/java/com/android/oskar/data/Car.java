package com.android.oskar.data;

/**
 * Plain data holder for a car's details, location and rating, built only through the create
 * overloads.
 */
public class Car {
    /**
     * Marks a car with no assigned id. Both shorter create overloads pass 0L, which equals this
     * value.
     */
    public static final int NO_ID = 0;
    public long id;
    public String year;
    public String make;
    public String model;
    public Odometer odometer;
    public Transmission transmission;
    public String color;
    public String license;
    public String vin;
    public CarClass carClass;
    public CarLocation carLocation;
    public int rating;

    Car() {
    }

    /**
     * Yields a blank car with defaults filled in: odometer UNDER_50K, manual transmission, class
     * PREMIUM_ELITE, rating 0, id 0, and every string and the location null.
     */
    public static Car create() {
        return create(null, null, null, Odometer.UNDER_50K, Transmission.MANUAL, null, null, null
                , CarClass.PREMIUM_ELITE, null, 0);
    }

    public static Car create(String year, String make, String model, Odometer odometer,
                             Transmission transmission, String color, String license, String vin,
                             CarClass carClass, CarLocation carLocation, int rating) {
        // Unlike Availability and CarPhoto, a new car takes NO_ID (0) here rather than an id from
        // DB.fakeId().
        return create(0L, year, make, model, odometer, transmission,
                color, license, vin, carClass, carLocation, rating);
    }

    /**
     * Copies each argument into a fresh Car as it is, with no validation, so null fields stay
     * null.
     */
    public static Car create(long id, String year, String make, String model,
                             Odometer odometer, Transmission transmission, String color,
                             String license, String vin, CarClass carClass, CarLocation carLocation,
                             int rating) {
        Car car = new Car();
        car.id = id;
        car.year = year;
        car.make = make;
        car.model = model;
        car.odometer = odometer;
        car.transmission = transmission;
        car.color = color;
        car.license = license;
        car.vin = vin;
        car.carClass = carClass;
        car.carLocation = carLocation;
        car.rating = rating;
        return car;
    }
}
