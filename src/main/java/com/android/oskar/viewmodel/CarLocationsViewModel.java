/*
 * Searches car locations as the user types, and saves a chosen location for a car. scheduleSearch
 * debounces input on a Handler bound to the thread that built the view model. Only the last input
 * within 500 ms reaches the search repository, and its results go to carLocations. Saves report to
 * saveResult, and onCleared drops any search still waiting.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;

import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.SearchRepository;

import java.util.List;

import javax.inject.Inject;

public class CarLocationsViewModel extends BaseViewModel {

    /**
     * Package-visible so the static loadCarLocations can hand it to the list consumer.
     */
    final MutableLiveData<List<CarLocation>> carLocations = new MutableLiveData<>();
    private final MutableLiveData<Object> saveResult = new MutableLiveData<>();
    private final CarRepository carRepository;
    final SearchRepository searchRepository;
    private Runnable pendingSearch;
    private final Handler handler = new Handler();

    @Inject
    CarLocationsViewModel(SearchRepository searchRepository, CarRepository carRepository) {
        this.searchRepository = searchRepository;
        this.carRepository = carRepository;
    }

    public LiveData<List<CarLocation>> getCarLocations() {
        return this.carLocations;
    }

    public LiveData<Object> getSaveResult() {
        return this.saveResult;
    }

    public void scheduleSearch(String input) {
        // Cancelling the previous runnable makes this a debounce: typing "a", "ab" and "abc" less
        // than 500 ms apart leaves only the "abc" search to run.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        pendingSearch = CarLocationsLoadRunnable.create(this, input);
        handler.postDelayed(pendingSearch, 500L);
    }

    // Runs the delayed search and publishes the found locations
    static void loadCarLocations(CarLocationsViewModel model, String input) {
        model.addDisposable(model.searchRepository.searchCarLocations(input).subscribe(
                CarLocationsListConsumer.create(model.carLocations),
                CarLocationsErrorConsumer.create(model)
        ));
    }

    @Override
    protected void onCleared() {
        // Passing null removes every pending callback and message on this handler, so no search
        // fires after the view model is cleared.
        handler.removeCallbacksAndMessages(null);
        pendingSearch = null;
        super.onCleared();
    }

    public void saveCarLocation(long id, CarLocation carLocation) {
        addDisposable(carRepository.saveCarLocation(id, carLocation)
                .subscribe(ResponseValueConsumer.create(saveResult),
                        CarLocationsErrorConsumer.create(this)));
    }
}
