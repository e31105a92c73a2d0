/*
 * Groups a location with how many cars it holds and its distance.
 */
package com.android.oskar.data;

public class CarPlace {
    long id;
    public int carsCount;
    public double distance;

    public CarLocation location;

    CarPlace() {
    }

    public static CarPlace create(CarLocation location, int carsCount, double distance) {
        CarPlace carPlace = new CarPlace();
        // The id is copied from location.id, so a null location throws NullPointerException.
        carPlace.id = location.id;
        carPlace.location = location;
        carPlace.carsCount = carsCount;
        carPlace.distance = distance;
        return carPlace;
    }
}
