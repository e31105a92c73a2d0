/*
 * Maps gearbox types between the server's integer codes (1 manual, 2 automatic) and their display
 * labels, and also exposes each constant's label resource.
 */
package com.android.oskar.data;

import android.content.Context;

import com.oskcar.app.R;

public enum Transmission {
    MANUAL(1, R.string.label_transmission_manual),
    AUTOMATIC(2, R.string.label_transmission_automatic);

    private int value;
    private int textRes;

    Transmission(int value, int textRes) {
        this.value = value;
        this.textRes = textRes;
    }

    public static String[] getStringValues(Context context) {
        String[] result = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            result[i] = context.getString(values()[i].textRes);
        }
        return result;
    }

    /**
     * Returns the first constant whose code matches; any code other than 1 or 2, such as 0, throws
     * IllegalArgumentException.
     */
    public static Transmission fromServerValue(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value == value) {
                return values()[i];
            }
        }
        throw new IllegalArgumentException("An unknown transmission server value: " + value);
    }

    public int getServerValue() {
        return this.value;
    }

    /**
     * Returns the string resource id rather than resolved text, so the caller needs a Context to
     * turn it into a label.
     */
    public int getStringResource() {
        return textRes;
    }
}
