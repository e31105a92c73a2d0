/*
 * Supplies search data to the UI: paged car lists, car places and search options come straight
 * from SearchRepository as LiveData. Three methods start searches by subscribing to repository
 * streams. Each subscription pairs a success consumer created from searchResult with an error
 * consumer created from this view model. No subscription here chooses a scheduler, so threading is
 * whatever the repository streams use.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;

import com.android.oskar.data.CarPlace;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.data.SearchRepository;
import com.android.oskar.data.ShortCar;

import java.util.List;

import javax.inject.Inject;

public class SearchViewModel extends BaseViewModel {

    private SearchRepository repository;
    /**
     * The same instance is passed to the success consumers of saveSearch, saveSearchWithDates and
     * startSearch, so one observer covers all three.
     */
    private final android.arch.lifecycle.MutableLiveData<Object> searchResult = new android.arch.lifecycle.MutableLiveData<>();

    @Inject
    SearchViewModel(final SearchRepository repository) {
        this.repository = repository;
    }

    public LiveData<android.arch.paging.PagedList<ShortCar>> getSearchCars() {
        return repository.getSearchCars();
    }

    public LiveData<android.arch.paging.PagedList<ShortCar>> getSearchCarsAt(final long locationId) {
        // Same query as getSearchCars, narrowed to a single location id.
        return repository.getSearchCars(locationId);
    }

    public LiveData<List<CarPlace>> getCarPlaces() {
        return repository.getCarPlaces();
    }

    public LiveData<SearchOptions> getSearchOptions() {
        return repository.getSearchOptions();
    }

    public LiveData<Object> getSearchResult() {
        return searchResult;
    }

    public void saveSearch(String placeId, String placeName,
                            double latitude, double longitude) {
        repository.saveSearch(placeId, placeName, latitude, longitude)
                .subscribe(
                        LiveDataValueConsumer.create(searchResult),
                        SearchErrorConsumer.create(this)
        );
    }

    public void saveSearchWithDates(String placeId, String placeName,
                                    double latitude, double longitude, int radius,
                                    String fromDate, String untilDate) {
        // Unlike saveSearch, this calls the repository's startSearch overload, which also carries
        // a radius and a date range.
        repository.startSearch(placeId, placeName, latitude, longitude, radius, fromDate, untilDate)
                .subscribe(
                        LiveDataValueSetter.create(searchResult),
                        SearchErrorReporter.create(this)
        );
    }

    public void startSearch() {
        repository.startSearch()
                .subscribe(
                        LiveDataValueForwarder.create(searchResult),
                        SearchErrorHandler.create(this));
    }

}
