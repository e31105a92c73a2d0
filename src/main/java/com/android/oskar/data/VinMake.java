/*
 * Row type for a vehicle make under a model year, with helpers that turn plain make names into
 * rows and read them back.
 */
package com.android.oskar.data;

import java.util.ArrayList;
import java.util.List;

class VinMake {
    long id;
    String make;
    String year;

    VinMake() {
    }

    static VinMake[] fromStringList(String year, List<String> makeList) {
        VinMake[] makes = new VinMake[makeList.size()];
        for (int i = 0; i < makeList.size(); i++) {
            VinMake make = new VinMake();
            // Each row takes the nanoTime reading when it is built, so ids do not decrease along
            // the list.
            make.id = System.nanoTime();
            make.year = year;
            make.make = makeList.get(i);
            makes[i] = make;
        }
        return makes;
    }

    static List<String> toStringList(List<VinMake> makes) {
        List<String> result = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (!(makes == null || makes.isEmpty())) {
            for (VinMake make : makes) {
                result.add(make.make);
            }
        }
        return result;
    }
}
