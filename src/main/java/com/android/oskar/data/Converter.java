package com.android.oskar.data;

/**
 * Static two-way mappings between Odometer, Transmission, CarClass, TripStatus and RentalRate and
 * the integer codes each type defines, delegating to getServerValue and fromServerValue.
 */
class Converter {
    public static int odometerToInt(Odometer odometer) {
        // A null odometer throws NullPointerException here.
        return odometer.getServerValue();
    }

    public static Odometer odometerFromInt(int val) {
        return Odometer.fromServerValue(val);
    }

    public static int transmissionToInt(Transmission transmission) {
        return transmission.getServerValue();
    }

    public static Transmission transmissionFromInt(int val) {
        return Transmission.fromServerValue(val);
    }

    public static int carClassToInt(CarClass carClass) {
        return carClass.getServerValue();
    }

    public static CarClass carClassFromInt(int val) {
        return CarClass.fromServerValue(val);
    }

    public static int tripStatusToInt(TripStatus tripStatus) {
        return tripStatus.getServerValue();
    }

    public static TripStatus tripStatusFromInt(int value) {
        return TripStatus.fromServerValue(value);
    }

    /**
     * Converts a RentalRate to its int code. It shares the rentalRateFromInt name with the reverse
     * method below, and the RentalRate parameter type selects this overload.
     */
    public static int rentalRateFromInt(RentalRate rate) {
        return rate.getServerValue();
    }

    public static RentalRate rentalRateFromInt(int value) {
        return RentalRate.fromServerValue(value);
    }
}
