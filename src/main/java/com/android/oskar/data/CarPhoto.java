/*
 * Describes one photo of a car by its URL, with flags for whether it is already remote and whether
 * it is marked for removal.
 */
package com.android.oskar.data;

public class CarPhoto {

    public long id;
    public long carId;
    public String url;
    public boolean isRemote;
    public boolean isForRemoval;

    CarPhoto() {
    }

    /**
     * The caller gives no id, so one is taken from DB.fakeId(). The url comes before carId in both
     * overloads.
     */
    public static CarPhoto create(String url, long carId, boolean isRemote, boolean isForRemoval) {
        return create(DB.fakeId(), url, carId, isRemote, isForRemoval);
    }

    public static CarPhoto create(long id, String url, long carId, boolean isRemote,
                                  boolean isForRemoval) {
        CarPhoto carPhoto = new CarPhoto();
        carPhoto.id = id;
        carPhoto.url = url;
        carPhoto.carId = carId;
        carPhoto.isRemote = isRemote;
        carPhoto.isForRemoval = isForRemoval;
        return carPhoto;
    }
}
