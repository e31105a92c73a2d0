/*
 * Stand-in for Google Play services Places (play-services-places is not served at the versions tried): com.google.android.gms.location.places.AutocompleteFilter, the kind of place asked for (not kept: the Geocoder behind GeoDataApi finds places of every kind).
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    AutocompleteFilter() {
    }

    public static final class Builder {

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
