/*
 * Maps each rental rate option to its integer server value and to a string resource for its label.
 */
package com.android.oskar.data;

import com.oskcar.app.R;

public enum RentalRate {
    SHORT_TERM(1, R.string.label_short_term),
    ROAD_TRIPS(2, R.string.label_road_trip),
    LONG_TERM(3, R.string.label_long_term);

    int value;
    int textResource;

    RentalRate(int value, int textResource) {
        this.value = value;
        this.textResource = textResource;
    }

    public int getServerValue() {
        return value;
    }

    public int getTextResource() {
        return textResource;
    }

    /**
     * Scans values() in order. For example, 2 returns ROAD_TRIPS, while any value outside 1 to 3
     * throws IllegalArgumentException.
     */
    public static RentalRate fromServerValue(int value) {
        for (int i = 0; i < RentalRate.values().length; i++) {
            if (RentalRate.values()[i].value == value) return RentalRate.values()[i];
        }

        throw new IllegalArgumentException("An unknown car class server value: " + value);
    }
}
