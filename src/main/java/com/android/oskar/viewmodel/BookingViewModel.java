/*
 * Exposes a user's trips, and the owner and renter actions on them, to the UI. Trip lists come
 * straight from the repository as live data. Accept, reject, cancel and rate each start a
 * repository request, and its success and failure go to consumers created for that call. All four
 * actions share the single actionResult stream that getActionResult returns, and their error
 * consumers are given the view model itself.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripRepository;

import java.util.List;

import javax.inject.Inject;

public class BookingViewModel extends BaseViewModel {

    private final TripRepository tripRepository;
    /**
     * The one result stream written by acceptTrip, rejectTrip, cancelTrip and rateTrip, each
     * through a different value consumer.
     */
    private final MutableLiveData<Object> actionResult = new MutableLiveData<>();

    @Inject
    BookingViewModel(TripRepository tripRepository) {
        this.tripRepository = tripRepository;
    }

    /**
     * The upcoming flag is passed through unchanged, so the repository decides which trips count
     * as upcoming or past.
     */
    public LiveData<List<Trip>> loadTrips(boolean upcoming) {
        return tripRepository.getTripsLive(upcoming);
    }

    public LiveData<Object> getActionResult() {
        return this.actionResult;
    }

    public void acceptTrip(long tripId) {
        tripRepository.ownerAcceptTrip(tripId).subscribe(
                PendingValueConsumer.create(actionResult),
                BookingErrorConsumer.create(this)
        );
    }

    public void rejectTrip(long tripId, String message) {
        tripRepository.ownerRejectTrip(tripId, message).subscribe(
                ResultValueConsumer.create(actionResult),
                BookingLoadErrorConsumer.create(this)
        );
    }

    public void cancelTrip(long tripId) {
        tripRepository.renterCancelTrip(tripId).subscribe(
                StatusValueConsumer.create(actionResult),
                BookingSubmitErrorConsumer.create(this)
        );

    }

    public void rateTrip(long tripId, String comment, int rating) {
        tripRepository.rateTrip(tripId, comment, rating).subscribe(
                SignalValueConsumer.create(actionResult),
                BookingUpdateErrorConsumer.create(this)
        );
    }
}
