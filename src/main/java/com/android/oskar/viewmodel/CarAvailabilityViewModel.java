/*
 * Lets the UI edit a car's availability windows through the repository's editable copy. The list
 * is observed live, and single windows are added or deleted in the repository at once.
 * saveAvailabilities then commits them, and it is the only step that reports through actionResult.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Availability;
import com.android.oskar.data.CarRepository;
import com.android.oskar.util.Convert;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CarAvailabilityViewModel extends BaseViewModel {

    private final CarRepository carRepository;

    private final MutableLiveData<Object> actionResult = new MutableLiveData<>();

    @Inject
    CarAvailabilityViewModel(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    public LiveData<List<Availability>> getAvailabilities() {
        return carRepository.getEditableAvailabilitiesLiveData();
    }

    public LiveData<Object> getActionResult() {
        return this.actionResult;
    }

    public void deleteAvailability(Availability toDelete) {
        carRepository.deleteAvailability(toDelete);
    }

    public void addAvailability(Calendar start, Calendar stop) {
        // Both ends are converted to the server timestamp format here, so callers pass Calendars
        // rather than preformatted strings.
        carRepository.addNewEditableAvailability(
                Convert.formatServerTimestamp(start),
                Convert.formatServerTimestamp(stop)
        );
    }

    public void saveAvailabilities(boolean isLocalCar) {
        // A local car has no server copy to update, so success is reported at once with a
        // placeholder object and no request is made.
        if (isLocalCar) {
            actionResult.postValue(new Object());
        } else {
            addDisposable(carRepository.saveEditableAvailabilities().subscribe(
                    CompletionValueConsumer.create(actionResult),
                    CarAvailabilityErrorConsumer.create(this))
            );
        }

    }


}
