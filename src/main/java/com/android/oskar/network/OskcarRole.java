/*
 * Maps the two user roles to the integers the server uses, and back again.
 */
package com.android.oskar.network;

public enum OskcarRole {

    RENTER(1),
    OWNER(2);

    private int value;

    OskcarRole(int serverValue) {
        this.value = serverValue;
    }

    public int getServerValue() {
        return value;
    }

    /**
     * Linear search over values(): 2 returns OWNER, while any value not listed, such as 0, throws
     * IllegalArgumentException.
     */
    public static OskcarRole fromServerValue(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value == value) {
                return values()[i];
            }
        }
        throw new IllegalArgumentException("An unknown car class server value: " + value);
    }

}
