/*
 * Row type holding one model year, with helpers that map year strings to rows and back, taking
 * each row's id from System.nanoTime.
 */
package com.android.oskar.data;

import java.util.ArrayList;
import java.util.List;

class VinYear {
    long id;
    String year;

    VinYear() {
    }

    static VinYear[] fromStringList(List<String> yearList) {
        VinYear[] years = new VinYear[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            VinYear year = new VinYear();
            year.id = System.nanoTime();
            year.year = yearList.get(i);
            years[i] = year;
        }
        return years;
    }

    static List<String> toStringList(List<VinYear> years) {
        List<String> result = new ArrayList<>();
        // A null or empty list returns an empty list instead of null.
        if (!(years == null || years.isEmpty())) {
            for (VinYear year : years) {
                result.add(year.year);
            }
        }
        return result;
    }
}
