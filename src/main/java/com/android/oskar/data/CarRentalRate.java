/*
 * Holds the price one car has under a RentalRate for a date range given as strings.
 */
package com.android.oskar.data;

public class CarRentalRate {

    public long carId;
    /**
     * Kept as a long with no unit shown. create copies it without changes.
     */
    public long price;
    public RentalRate rentalRate;
    public String fromDate;
    public String untilDate;

    CarRentalRate() {
    }

    public static CarRentalRate create(long carId, long price, RentalRate rentalRate,
                                       String fromDate, String untilDate) {
        CarRentalRate carRentalRate = new CarRentalRate();
        carRentalRate.carId = carId;
        carRentalRate.price = price;
        carRentalRate.rentalRate = rentalRate;
        carRentalRate.fromDate = fromDate;
        carRentalRate.untilDate = untilDate;
        return carRentalRate;
    }
}
