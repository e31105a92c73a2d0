/*
 * Books a car and quotes its price for the same three inputs (the car id, whether the driver is
 * under 25, whether a mileage limit applies), posting the trip or price to LiveData and errors
 * through postError.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripRepository;

import javax.inject.Inject;

public class BookCarViewModel extends BaseViewModel {

    private final MutableLiveData<Trip> tripLive = new MutableLiveData<>();
    private final MutableLiveData<Long> bookingPriceLive = new MutableLiveData<>();
    private final TripRepository repository;

    @Inject
    /* package */ BookCarViewModel(TripRepository repository) {
        this.repository = repository;
    }

    public LiveData<Trip> getTrip() {
        return tripLive;
    }

    public LiveData<Long> getBookingPrice() {
        return bookingPriceLive;
    }

    public void bookCar(long carId, boolean younger25, boolean mileageLimit) {
        addDisposable(repository.bookCar(carId, younger25, mileageLimit)
            .subscribe(tripLive::postValue, this::postError));
    }

    /**
     * Both requests are tracked with addDisposable, so they are disposed when the view model is
     * cleared; the price arrives as a Long.
     */
    public void loadBookingPrice(long carId, boolean younger25, boolean mileageLimit) {
        addDisposable(repository.getBookingPrice(carId, younger25, mileageLimit)
            .subscribe(bookingPriceLive::postValue, this::postError));
    }
}
