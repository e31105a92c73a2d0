/*
 * Holds vehicle makes as a list of single-field Make objects; fromStringList wraps plain strings
 * into one Make per string, keeping their order.
 */
package com.android.oskar.network;

import java.util.ArrayList;
import java.util.List;

class VinMakeResponse {
    List<Make> makes;

    /**
     * An empty input list gives a response with an empty, non-null makes list.
     */
    static VinMakeResponse fromStringList(List<String> strings) {
        VinMakeResponse response = new VinMakeResponse();

        response.makes = new ArrayList<>();
        for (String s : strings) {
            Make m = new Make();
            m.make = s;
            response.makes.add(m);
        }

        return response;
    }

    static class Make {
        String make;
    }
}
