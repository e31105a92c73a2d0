// Stand-in for the Google Places service behind GeoDataApi (play-services-places, not served on Maven Central):
// predictions and place details come from the platform's android.location.Geocoder; a place id is the
// full text of the address it was found under.
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class GeocoderGeoDataApi implements GeoDataApi {

    private static final int MAX_RESULTS = 5;

    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                 LatLngBounds bounds, AutocompleteFilter filter) {
        // The bounds and filter arguments are ignored here, whereas Google's Places service uses
        // the bounds to bias the predictions and the filter to restrict them.
        GeocodeResult<AutocompletePredictionBuffer> result = new GeocodeResult<AutocompletePredictionBuffer>(client) {
            @Override
            protected AutocompletePredictionBuffer createFailedResult(Status status) {
                return new AutocompletePredictionBuffer(status, Collections.emptyList());
            }

            @Override
            void onAddresses(List<Address> addresses) {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (Address address : addresses) {
                    predictions.add(new AutocompletePrediction(fullText(address)));
                }
                setResult(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, predictions));
            }
        };
        result.geocode(query);
        return result;
    }

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        GeocodeResult<PlaceBuffer> result = new GeocodeResult<PlaceBuffer>(client) {
            @Override
            protected PlaceBuffer createFailedResult(Status status) {
                return new PlaceBuffer(status, Collections.emptyList());
            }

            @Override
            void onAddresses(List<Address> addresses) {
                List<Place> places = new ArrayList<>();
                if (!addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    places.add(new GeocodedPlace(new LatLng(address.getLatitude(), address.getLongitude())));
                }
                setResult(new PlaceBuffer(Status.RESULT_SUCCESS, places));
            }
        };
        // Only the first place id is looked up, so the buffer holds at most one place, whereas
        // Places answers with a place for each id given.
        result.geocode(placeIds.length > 0 ? placeIds[0] : "");
        return result;
    }

    static String fullText(Address address) {
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getFeatureName(), address.getLocality(),
                address.getAdminArea(), address.getCountryName()}) {
            if (part != null && text.indexOf(part) < 0) {
                if (text.length() > 0) text.append(", ");
                text.append(part);
            }
        }
        return text.toString();
    }

    private abstract static class GeocodeResult<R extends Result> extends BasePendingResult<R> {
        private final GoogleApiClient client;

        GeocodeResult(GoogleApiClient client) {
            super(client);
            this.client = client;
        }

        abstract void onAddresses(List<Address> addresses);

        void geocode(String text) {
            Geocoder geocoder = new Geocoder(client.getContext());
            geocoder.getFromLocationName(text, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    onAddresses(addresses);
                }

                @Override
                public void onError(String message) {
                    setResult(createFailedResult(new Status(CommonStatusCodes.ERROR, message)));
                }
            });
        }
    }

    private static final class GeocodedPlace implements Place {
        private final LatLng latLng;

        GeocodedPlace(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
