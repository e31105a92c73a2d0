/*
 * Bundles a Car with its photos and availabilities and keeps their car ids in step. create stamps
 * one id on all three, and makeUnsynced turns that id negative, which DB.isFakeId treats as a fake
 * id.
 */
package com.android.oskar.data;

import java.util.List;

public class FullCarModel {
    Car car;
    List<CarPhoto> photos;
    List<Availability> availabilities;

    FullCarModel() {
    }

    /**
     * car must be non-null because its id is written. Null or empty lists are stored as given and
     * are not iterated.
     */
    public static FullCarModel create(Car car, long paramId, List<CarPhoto> photos, List<Availability> availabilities) {
        if (photos != null && !photos.isEmpty()) {
            for (CarPhoto photo : photos) {
                photo.carId = paramId;
            }
        }

        if (availabilities != null && !availabilities.isEmpty()) {
            for (Availability availability : availabilities) {
                availability.carId = paramId;
            }
        }

        FullCarModel model = new FullCarModel();
        model.car = car;
        model.car.id = paramId;
        model.photos = photos;
        model.availabilities = availabilities;
        return model;
    }

    /**
     * For example, car id 42 becomes -42 on the car, its photos and its availabilities, while an
     * id that is already zero or negative is kept and copied to the children.
     */
    public void makeUnsynced() {
        long id = car.id;
        if (id > 0) {
            id = -id;
        }

        car.id = id;

        if (photos != null && !photos.isEmpty()) {
            for (CarPhoto photo : photos) {
                photo.carId = id;
            }
        }

        if (availabilities != null && !availabilities.isEmpty()) {
            for (Availability availability : availabilities) {
                availability.carId = id;
            }
        }
    }
}
