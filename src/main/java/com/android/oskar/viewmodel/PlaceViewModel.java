/*
 * Backs a place search: typed text becomes Google Places autocomplete predictions, and a chosen
 * place id becomes a map location. The API client arrives through the PlacesConnectionLiveData
 * source, and until a successful connection stores it, searches and lookups post a
 * GoogleApiException instead. Searches are debounced by 500 ms on a Handler. The prediction and
 * place buffers returned by the API are kept until they are replaced or the view model is cleared,
 * and are released then.
 */
package com.android.oskar.viewmodel;

import timber.log.Timber;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;

import com.android.oskar.error.GoogleApiException;
import com.android.oskar.places.PlacesConnectionLiveData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model that gets place predictions for a given query
 * and resolves the location of a selected place.
 */
public class PlaceViewModel extends BaseViewModel {

    private final PlacesConnectionLiveData placesSource;

    final MutableLiveData<List<AutocompletePrediction>> predictionList = new MutableLiveData<>();

    private Handler handler = new Handler();
    private Runnable pendingSearch;
    /**
     * Receives only failed connection results, since a successful connection stores the client and
     * posts nothing here.
     */
    final MediatorLiveData<ConnectionResult> connectionResult;
    final MediatorLiveData<LatLng> selectedLocation = new MediatorLiveData<>();

    /**
     * The latest prediction buffer, kept unreleased because the posted prediction list reads its
     * entries from it.
     */
    AutocompletePredictionBuffer predictions;
    PlaceBuffer placeBuffer;

    /**
     * Null until the places connection succeeds, and findPredictions and fetchPlace check it
     * before every request.
     */
    GoogleApiClient apiClient;

    @Inject
    PlaceViewModel(PlacesConnectionLiveData placesLiveData) {
        this.placesSource = placesLiveData;
        this.connectionResult = new MediatorLiveData<>();
        // As a MediatorLiveData source, the places connection is only observed while
        // connectionResult itself has an active observer.
        this.connectionResult.addSource(placesLiveData, PlaceObserver.create(this));
    }

    // Keeps the API client on a successful connection, otherwise publishes the failed result
    static void onPlacesConnection(PlaceViewModel model, PlacesConnectionLiveData.PlacesResult placesConnection) {
        assert placesConnection != null;
        if (placesConnection.connectionResult.isSuccess()) {
            model.apiClient = placesConnection.apiClient;
        } else {
            model.connectionResult.postValue(placesConnection.connectionResult);
        }
    }

    public LiveData<ConnectionResult> getConnectionResult() {
        return connectionResult;
    }

    public LiveData<List<AutocompletePrediction>> getPredictions() {
        return predictionList;
    }

    public LiveData<LatLng> getSelectedLocation() {
        return this.selectedLocation;
    }

    public void searchPlaces(String query, boolean zipSearch) {
        // Cancelling the previous runnable means only the last query typed within 500 ms is sent
        // to the Places API.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        pendingSearch = PlaceUpdateRunnable.create(this, zipSearch, query);
        handler.postDelayed(pendingSearch, 500L);
    }

    // Runs the delayed prediction request
    static void findPredictions(PlaceViewModel model, boolean zipSearch, String input) {
        if (model.apiClient == null) {
            model.postError(new GoogleApiException());
        } else {
            // The type filter depends only on zipSearch, and no bounds are passed in the call
            // below, so predictions are not limited to an area.
            AutocompleteFilter filter = new AutocompleteFilter.Builder().setTypeFilter(zipSearch ? 4 : 0).build();
            PendingResult<AutocompletePredictionBuffer> pendingResult = com.google.android.gms.location.places.Places.GeoDataApi.getAutocompletePredictions(
                    model.apiClient, input, null, filter);
            pendingResult.setResultCallback(PlaceBufferResultCallback.create(model));
        }
    }

    static void onPredictions(PlaceViewModel model, AutocompletePredictionBuffer predictions) {
        // The identity check avoids releasing a buffer that arrives again. The previous buffer is
        // released only once its replacement is in hand.
        if (model.predictions != null && model.predictions != predictions) {
            model.predictions.release();
        }
        model.predictions = predictions;
        Timber.d("onSuccess %d", Integer.valueOf(predictions.getCount()));
        // Copies the entries into a plain list, so an empty result posts an empty list rather than
        // null.
        List<AutocompletePrediction> predictionList = new ArrayList<>();
        for (int i = 0; i < predictions.getCount(); i++) {
            predictionList.add(predictions.get(i));
        }
        model.predictionList.postValue(predictionList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removing the pending runnable keeps a debounced search from starting after the view
        // model is cleared.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        if (predictions != null) {
            predictions.release();
        }
        if (placeBuffer != null) {
            placeBuffer.release();
        }
    }

    public void disconnect() {
        // Only the shared connection source is told to disconnect.
        placesSource.disconnect();
    }

    public void fetchPlace(String placeId) {
        if (apiClient == null) {
            postError(new GoogleApiException());
            return;
        }
        PendingResult<PlaceBuffer> result = com.google.android.gms.location.places.Places.GeoDataApi.getPlaceById(apiClient, placeId);
        result.setResultCallback(PlaceResultCallback.create(this));
    }

    static void onPlaceResult(PlaceViewModel model, PlaceBuffer buffer) {
        if (model.placeBuffer != null && model.placeBuffer != buffer) {
            model.placeBuffer.release();
        }
        model.placeBuffer = buffer;
        // When the lookup returns no place, null is posted, so observers of getSelectedLocation
        // must handle a missing location.
        if (buffer.getCount() > 0) {
            Place place = buffer.get(0);
            model.selectedLocation.postValue(place.getLatLng());
        } else {
            model.selectedLocation.postValue((LatLng) null);
        }
    }
}
