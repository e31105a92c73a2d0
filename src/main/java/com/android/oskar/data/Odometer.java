/*
 * Maps odometer ranges between the server's integer codes, 1 and 2, and their display labels, in
 * the same way CarClass does for car classes.
 */
package com.android.oskar.data;

import android.content.Context;

import com.oskcar.app.R;

public enum Odometer {
    UNDER_50K(1, R.string.label_odometer_under_50k),
    UNDER_130K(2, R.string.label_odometer_under_130k);

    private int value;
    private int textRes;

    Odometer(int value, int textRes) {
        this.value = value;
        this.textRes = textRes;
    }

    /**
     * Labels follow declaration order, so index 0 holds the under-50k label and index 1 holds the
     * under-130k label.
     */
    public static String[] getStringValues(Context context) {
        String[] result = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            result[i] = context.getString(values()[i].textRes);
        }
        return result;
    }

    /**
     * A linear search over the two constants: 2 returns UNDER_130K, while 0 or 3 throws
     * IllegalArgumentException.
     */
    public static Odometer fromServerValue(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value == value) {
                return values()[i];
            }
        }
        throw new IllegalArgumentException("An unknown odometer server value: " + value);
    }

    public int getServerValue() {
        return this.value;
    }
}
