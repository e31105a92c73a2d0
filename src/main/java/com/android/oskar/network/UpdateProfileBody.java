/*
 * Request body for updateProfile, which Gson writes under the keys named on each field.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class UpdateProfileBody {
    @SerializedName("FirstName") final String firstName;
    /**
     * middleName and noMiddleName are public and non-final, so they can be changed after
     * construction, unlike the final fields; both are still always serialized.
     */
    @SerializedName("MiddleName") public String middleName;
    @SerializedName("NoMiddleName") public boolean noMiddleName;
    @SerializedName("LastName") final String lastName;
    @SerializedName("PENName") final String penName;
    @SerializedName("PhoneNumber") final String phoneNumber;

    UpdateProfileBody(String firstName, String middleName, boolean noMiddleName, String lastName, String penName, String phoneNumber) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.noMiddleName = noMiddleName;
        this.lastName = lastName;
        this.penName = penName;
        this.phoneNumber = phoneNumber;
    }
}
