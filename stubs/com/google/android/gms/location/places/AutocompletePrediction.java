/*
 * Stand-in for Google Play services Places (play-services-places is not served at the versions tried): com.google.android.gms.location.places.AutocompletePrediction, one suggested place;
 * its place id is its full text, which GeocoderGeoDataApi looks up again.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String fullText;

    AutocompletePrediction(String fullText) {
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return fullText;
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}
