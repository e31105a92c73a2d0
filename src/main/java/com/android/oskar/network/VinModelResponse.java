/*
 * Holds vehicle models as single-field Model objects; fromStringList turns each input string, in
 * order, into one Model.
 */
package com.android.oskar.network;

import java.util.ArrayList;
import java.util.List;

class VinModelResponse {
    List<Model> models;

    /**
     * An empty input list gives an empty but non-null models list.
     */
    static VinModelResponse fromStringList(List<String> strings) {
        VinModelResponse response = new VinModelResponse();
        response.models = new ArrayList<>();
        for (String s : strings) {
            Model m = new Model();
            m.model = s;
            response.models.add(m);
        }

        return response;
    }

    static class Model {
        String model;
    }
}
