/*
 * Backs a trip details screen: trip data is read live from TripRepository, and separate methods
 * start RxJava work whose results and failures go to consumers built around MutableLiveData fields
 * or this view model. loadQrCode runs QrCodeGenerator off the main thread and loadCode picks which
 * code to fetch from the trip status. dropOff and pickUp call the repository's completion methods
 * and share the completion LiveData. Only loadQrCode sets schedulers itself, and the other streams
 * run on whatever the repository provides.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.graphics.Bitmap;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripRepository;
import com.android.oskar.data.TripStatus;
import com.android.oskar.util.QrCodeGenerator;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TripDetailsViewModel  extends BaseViewModel {

    private final TripRepository repository;
    /**
     * Receives failures from loadQrCode and loadCode, while dropOff and pickUp report errors
     * through this view model instead.
     */
    private final android.arch.lifecycle.MutableLiveData<Object> errors = new android.arch.lifecycle.MutableLiveData<>();
    private final android.arch.lifecycle.MutableLiveData<Bitmap> qrCodeBitmap = new android.arch.lifecycle.MutableLiveData<>();
    private final android.arch.lifecycle.MutableLiveData<String> url = new android.arch.lifecycle.MutableLiveData<>();
    private final android.arch.lifecycle.MutableLiveData<Object> refreshSignal = new android.arch.lifecycle.MutableLiveData<>();
    private final android.arch.lifecycle.MutableLiveData<Object> completion = new android.arch.lifecycle.MutableLiveData<>();

    @Inject
    TripDetailsViewModel(final TripRepository repository) {
        this.repository = repository;
    }

    public LiveData<Trip> getTripDetails(final long tripId) {
        return repository.getTripDetailsLive(tripId);
    }

    public android.arch.lifecycle.MutableLiveData<Object> getErrors() {
        return errors;
    }

    public android.arch.lifecycle.MutableLiveData<Bitmap> getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public android.arch.lifecycle.MutableLiveData<Object> getCompletion() {
        return completion;
    }

    public LiveData<String> getUrl() {
        return url;
    }

    public void loadQrCode(final String qrCode) {
        // Generation runs on the computation pool and its results are observed on the main thread,
        // so both consumers run there.
        QrCodeGenerator.generate(qrCode)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        LiveDataBitmapConsumer.create(qrCodeBitmap),
                        LiveDataErrorConsumer.create(errors)
        );
    }

    public void loadCode(final long tripId, TripStatus status) {
        // Example: APPROVED selects getActivateCode, while COMPLETED or even null falls through to
        // getCompleteCode, because only reference equality with the three constants is tested.
        Flowable<String> resultFlowable;
        // Until the keys are picked up the activation code is shown, afterwards the completion code
        if (status == TripStatus.APPROVED ||
                status == TripStatus.OWNER_PUT_KEYS ||
                status == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            resultFlowable = repository.getActivateCode(tripId);
        } else {
            resultFlowable = repository.getCompleteCode(tripId);
        }
        // Whichever branch ran, the resulting code goes to the url LiveData and its failure to
        // errors.
        resultFlowable.subscribe(
                LiveDataStringConsumer.create(url),
                LiveDataErrorForwarder.create(errors)
        );
    }

    public void dropOff(final boolean isOwner, final long tripId) {
        // dropOff and pickUp both pass completion to their success consumers, so one observer
        // covers both actions.
        repository.dropOffComplete(isOwner, tripId)
                .subscribe(
                        LiveDataTripConsumer.create(completion),
                        TripDetailsErrorConsumer.create(this)
        );
    }

    public void pickUp(final boolean isOwner, final long tripId) {
        repository.pickUpComplete(isOwner, tripId)
                .subscribe(
                        LiveDataTripForwarder.create(completion),
                        TripDetailsErrorHandler.create(this)
        );
    }
}
