/*
 * Enumerates trip states, each with the integer code the server uses, a label string resource and
 * a background drawable resource. The fromServerValue and getServerValue methods map between codes
 * and constants. The getStringValues method resolves every label in declaration order. The
 * key-handover states reuse another status's label and drawable, so their text is not unique.
 */
package com.android.oskar.data;

import android.content.Context;

import com.oskcar.app.R;

public enum TripStatus {
    PENDING(1, R.string.label_trip_pending, R.drawable.label_trip_pending),
    CANCELED(2, R.string.label_trip_canceled, R.drawable.label_trip_canceled),
    APPROVED(3, R.string.label_trip_approved, R.drawable.label_trip_approved),
    REJECTED(4, R.string.label_trip_rejected, R.drawable.label_trip_rejected),
    COMPLETED(5, R.string.label_trip_completed, R.drawable.label_trip_completed),
    ACTIVE(6, R.string.label_trip_active, R.drawable.label_trip_active),
    /**
     * States 7 to 10 borrow resources: 7 shows as active, 8 as completed, and 9 and 10 as
     * approved.
     */
    RENTER_RETURN_KEYS(7, R.string.label_trip_active, R.drawable.label_trip_active),
    OWNER_PICK_KEYS(8, R.string.label_trip_completed, R.drawable.label_trip_completed),
    OWNER_PUT_KEYS(9, R.string.label_trip_approved, R.drawable.label_trip_approved),
    RENTER_CAN_PICK_UP_KEYS(10, R.string.label_trip_approved, R.drawable.label_trip_approved);
    
    private int backgroundRes;
    private int textRes;
    private int value;

    private TripStatus(int value, int text, int background) {
        this.value = value;
        this.textRes = text;
        this.backgroundRes = background;
    }

    public static String[] getStringValues(Context context) {
        String[] result = new String[values().length];
        // Entries follow declaration order, so index i matches values()[i], and labels repeat for
        // the states that share resources.
        for (int i = 0; i < values().length; i++) {
            result[i] = context.getString(values()[i].textRes);
        }
        return result;
    }

    public static TripStatus fromServerValue(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value == value) {
                return values()[i];
            }
        }
        // A code outside 1 to 10, such as 11, throws here instead of returning null.
        throw new IllegalArgumentException("An unknown transmission server value: " + value);
    }

    public int getServerValue() {
        return this.value;
    }

    public int getStringResource() {
        return this.textRes;
    }

    public int getBackgroundResource() {
        return this.backgroundRes;
    }
}
