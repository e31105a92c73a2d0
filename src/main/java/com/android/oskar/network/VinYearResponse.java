/*
 * Holds vehicle years read by Gson from the "years" array, where each entry has a "year" key;
 * fromStringList builds the same shape from plain strings, one Year per string, in order.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class VinYearResponse {
    @SerializedName("years")
    List<Year> years;

    /**
     * An empty input list gives an empty, non-null years list.
     */
    static VinYearResponse fromStringList(List<String> strings) {
        VinYearResponse response = new VinYearResponse();

        response.years = new ArrayList<>();
        for (String s : strings) {
            Year y = new Year();
            y.year = s;
            response.years.add(y);
        }

        return response;
    }

    static class Year {
        @SerializedName("year")
        String year;
    }
}
