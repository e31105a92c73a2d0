/*
 * Gson-mapped pair of a state's abbreviation and name, read from JSON keys of the same names.
 */
package com.android.oskar.data;

import com.google.gson.annotations.SerializedName;

public class State {
    @SerializedName("abbreviation")
    public String abbreviation;
    @SerializedName("name")
    public String name;


    /**
     * Package Private Constructor
     */
    State() {}
}
