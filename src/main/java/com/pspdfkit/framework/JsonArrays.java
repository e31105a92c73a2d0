/*
 * Converts between Java lists and org.json arrays; a null input gives null in both directions
 * rather than an empty result.
 */
package com.pspdfkit.framework;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrays {

    public static JSONArray toJsonArray(List<?> list) {
        if (list == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Object obj : list) {
            array.put(obj);
        }
        return array;
    }

    public static List<Long> toLongList(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<Long> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getLong throws JSONException for an element that can't be read as a number, which
            // fails the whole conversion.
            list.add(Long.valueOf(array.getLong(i)));
        }
        return list;
    }
}
