/*
 * Holds one window when a car is available: a row id, the owning car's id, and start and end dates
 * kept as plain strings.
 */
package com.android.oskar.data;

public class Availability {
    public long id;
    public long carId;
    public String fromDate;
    public String untilDate;

    /**
     * Package-private, so code outside the package must build instances through create.
     */
    Availability() {
    }

    /**
     * The caller gives no id, so one is taken from DB.fakeId().
     */
    public static Availability create(long carId, String fromDate, String untilDate) {
        return create(DB.fakeId(), carId, fromDate, untilDate);
    }

    public static Availability create(long id, long carId, String fromDate, String untilDate) {
        Availability availability = new Availability();
        availability.id = id;
        availability.carId = carId;
        availability.fromDate = fromDate;
        availability.untilDate = untilDate;
        return availability;
    }
}
