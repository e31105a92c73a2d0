/*
 * Submits virtual inspections and marks a trip's keys as returned, passing the single
 * inspectionResult LiveData to the success consumer of every subscription. submitInspection
 * chooses the repository by its flag: the local path saves through AuthRepository and the other
 * path sends through CarRepository. The remote inspection and key-return subscriptions are passed
 * to addDisposable from BaseViewModel.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;

import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.TripRepository;
import com.android.oskar.data.TripStatus;
import com.android.oskar.data.VirtualInspection;

import javax.inject.Inject;

public class VirtualInspectionViewModel extends BaseViewModel {

    private final CarRepository carRepository;
    private final AuthRepository authRepository;
    private final TripRepository tripRepository;
    /**
     * Shared by both actions, so an observer cannot tell from the LiveData alone which call
     * produced a value.
     */
    private final android.arch.lifecycle.MutableLiveData<Object> inspectionResult = new android.arch.lifecycle.MutableLiveData<>();

    @Inject
    VirtualInspectionViewModel(
            final CarRepository carRepository,
            final AuthRepository authRepository,
            final TripRepository tripRepository) {
        this.carRepository = carRepository;
        this.authRepository = authRepository;
        this.tripRepository = tripRepository;
    }

    public LiveData<Object> getInspectionResult() {
        return inspectionResult;
    }

    public void submitInspection(final boolean locally) {
        if (locally) {
            // Both branches build a new VirtualInspection with its no-argument constructor, so the
            // method takes no inspection data from the caller.
            authRepository.saveRegistrationVirtualInspection(new VirtualInspection())
                    .subscribe(
                            LiveDataObjectConsumer.create(inspectionResult)
                    );

        } else {
            // Here the success consumer is built from inspectionResult and the error handler from
            // this view model.
            addDisposable(carRepository.setVirtualInspection(new VirtualInspection())
                    .subscribe(
                            LiveDataObjectForwarder.create(inspectionResult),
                            VirtualInspectionErrorHandler.create(this)
                    )
            );
        }
    }

    public void markKeysReturned(final long tripId) {
        // Sets the trip's status to RENTER_RETURN_KEYS, sending success to inspectionResult and
        // failure to this view model.
        addDisposable(tripRepository.changeTripStatus(tripId, TripStatus.RENTER_RETURN_KEYS)
                .subscribe(
                        LiveDataObjectSetter.create(inspectionResult),
                        VirtualInspectionErrorConsumer.create(this)
                )
        );
    }
}
