/*
 * Row type for a vehicle model under a given make and year, with helpers that build rows from
 * model names and read the names back.
 */
package com.android.oskar.data;

import java.util.ArrayList;
import java.util.List;

class VinModel {
    long id;
    String make;
    String model;
    String year;

    VinModel() {
    }

    static VinModel[] fromStringList(String year, String make, List<String> modelList) {
        VinModel[] models = new VinModel[modelList.size()];
        for (int i = 0; i < modelList.size(); i++) {
            VinModel model = new VinModel();
            model.id = System.nanoTime();
            model.year = year;
            // Every row made in one call shares the same year and make, and only the model and id
            // differ.
            model.make = make;
            model.model = modelList.get(i);
            models[i] = model;
        }
        return models;
    }

    static List<String> toStringList(List<VinModel> models) {
        List<String> result = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if (!(models == null || models.isEmpty())) {
            for (VinModel model : models) {
                result.add(model.model);
            }
        }
        return result;
    }
}
