/*
 * Holds a car's id, location id, year, make, model, photo URL, price, distance and own-car flag,
 * built through create because the constructor is package-private. equals and hashCode read the
 * same nine fields, so cars that compare equal also hash alike. The fields are public and mutable,
 * so changing one after the car is stored in a hash-based collection makes it unfindable there.
 */
package com.android.oskar.data;

public class ShortCar {

    public long    id;
    public long    locationId;
    public String  year;
    public String  make;
    public String  model;
    public String  photoUrl;
    public long    price;
    public double  distance;
    public boolean isOwnCar;

    ShortCar() {}

    public static ShortCar create(long id, long locationId, String year, String make, String model,
                                  String photoUrl, long price, double distance, boolean isOwnCar) {
        ShortCar car = new ShortCar();
        car.id = id;
        car.locationId = locationId;
        car.year = year;
        car.make = make;
        car.model = model;
        car.photoUrl = photoUrl;
        car.price = price;
        car.distance = distance;
        car.isOwnCar = isOwnCar;
        return car;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShortCar shortCar = (ShortCar) o;

        if (id != shortCar.id) return false;
        if (locationId != shortCar.locationId) return false;
        if (price != shortCar.price) return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches the doubleToLongBits bits hashed below.
        if (Double.compare(shortCar.distance, distance) != 0) return false;
        if (isOwnCar != shortCar.isOwnCar) return false;
        if (year != null ? !year.equals(shortCar.year) : shortCar.year != null) return false;
        if (make != null ? !make.equals(shortCar.make) : shortCar.make != null) return false;
        if (model != null ? !model.equals(shortCar.model) : shortCar.model != null) return false;
        return photoUrl != null ? photoUrl.equals(shortCar.photoUrl) : shortCar.photoUrl == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each long is folded by XORing its high and low halves: for id = (1L << 32) | 1, id ^ (id
        // >>> 32) is 1L << 32, whose int cast is 0; nulls among the strings contribute 0.
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (locationId ^ (locationId >>> 32));
        result = 31 * result + (year != null ? year.hashCode() : 0);
        result = 31 * result + (make != null ? make.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (int) (price ^ (price >>> 32));
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (isOwnCar ? 1 : 0);
        return result;
    }
}
