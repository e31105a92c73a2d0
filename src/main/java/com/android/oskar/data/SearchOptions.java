/*
 * Holds one set of search criteria: a place, its coordinates, a radius and a date range.
 */
package com.android.oskar.data;

public class SearchOptions {
    /**
     * create sets this to 1, so every instance built that way shares the same id.
     */
    int id;

    public String placeId;
    public String placeName;
    public double latitude;
    public double longitude;
    public int radius;
    public String fromDate;
    public String untilDate;

    public final static int[] DISTANCE = new int[]{5, 10, 20, 30, 50};
    /**
     * Takes the last entry of DISTANCE, so the default is 50; reordering or extending the array
     * changes it.
     */
    public final static int DEFAULT_DISTANCE = DISTANCE[DISTANCE.length - 1];

    SearchOptions() {
    }

    public static SearchOptions create(String placeId, String placeName, double latitude, double longitude, int radius, String fromDate, String untilDate) {
        SearchOptions options = new SearchOptions();
        options.id = 1;
        options.placeId = placeId;
        options.placeName = placeName;
        options.latitude = latitude;
        options.longitude = longitude;
        options.radius = radius;
        options.fromDate = fromDate;
        options.untilDate = untilDate;
        return options;
    }
}
