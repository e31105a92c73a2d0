/*
 * Shared logic for the owner's and the renter's trip-detail screens. It reads the trip id from its
 * arguments and wires observers on the trip-details, current-user and booking view models. It
 * shows the trip only once both the trip and the current user have arrived, in either order.
 * Booking actions show progress before calling the view model, and onBookingChanged hides it. Trip
 * and user data are observed only from onStart to onStop, while the error and result observers
 * registered in onAttach follow the fragment's own lifecycle.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.Trip;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.dialog.DialogFactory;
import com.android.oskar.viewmodel.BookingViewModel;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.android.oskar.viewmodel.TripDetailsViewModel;
import com.oskcar.app.R;

public abstract class BaseTripDetailsFragment extends BaseFragment {

    int loadingCount = 0;
    /**
     * Handler messages go to TripHandlerCallback; onStop removes any pending messages whose what
     * is 0.
     */
    private final Handler handler = new Handler(TripHandlerCallback.create(this));

    long tripId;
    CurrentUser currentUser;
    TripDetailsViewModel tripDetailsViewModel;
    private CurrentUserViewModel currentUserViewModel;
    private BookingViewModel bookingViewModel;
    private Trip trip;
    private LiveData<?> tripDetailsData;
    private LiveData<?> currentUserData;

    /**
     * Picks the subclass by role and stores the trip id under "TRIP_ID", which onAttach requires.
     */
    public static Fragment newInstance(long tripId, boolean isOwner) {
        Fragment fragment;
        if (isOwner) {
            fragment = new OwnerTripDetailsFragment();
        } else {
            fragment = new RenterTripDetailsFragment();
        }

        Bundle arguments = new Bundle();
        arguments.putLong("TRIP_ID", tripId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast when the fragment was built without its arguments; otherwise a missing id
        // would read as 0.
        if ((getArguments() == null) || !getArguments().containsKey("TRIP_ID")) {
            throw new IllegalArgumentException("tripId is required for TripDetailsFragment");
        }

        tripId = getArguments().getLong("TRIP_ID");

        // View models come from ViewModelHelper scoped to this fragment; observers registered here
        // with the fragment as owner stay until it is destroyed, unlike the data observers added
        // in onStart.
        tripDetailsViewModel = ViewModelHelper.viewModelOf(this).get(TripDetailsViewModel.class);
        tripDetailsViewModel.getUiError().observe(this, TripErrorObserver.create(this));
        tripDetailsViewModel.getErrors().observe(this, QrCodeErrorObserver.create(this));
        tripDetailsViewModel.getUrl().observe(this, QrCodeObserver.create(this));
        tripDetailsViewModel.getQrCodeBitmap().observe(this, PhotoObserver.create(this));
        tripDetailsViewModel.getCompletion().observe(this, TripRefreshObserver.create(this));

        currentUserViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        currentUserViewModel.getUiError().observe(this, CurrentUserErrorObserver.create(this));

        bookingViewModel = ViewModelHelper.viewModelOf(this).get(BookingViewModel.class);
        bookingViewModel.getUiError().observe(this, BookingErrorObserver.create(this));
        bookingViewModel.getActionResult().observe(this, BookingRefreshObserver.create(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh LiveData is requested on each start and kept so that onStop can remove exactly
        // these observers; this stops the observers of an earlier start from still receiving
        // updates.
        tripDetailsData = observeData(tripDetailsViewModel.getTripDetails(tripId), TripDetailsTripObserver.create(this));
        currentUserData = observeData(currentUserViewModel.loadCurrentUser(), TripDetailsCurrentUserObserver.create(this));
    }

    /**
     * Registers the observer and returns the same LiveData, so the caller can store it in one
     * step.
     */
    private <T> LiveData<T> observeData(LiveData<T> data, Observer<T> observer) {
        data.observe(this, observer);
        return data;
    }

    private void onKeysActionDone() {
        hideProgress();
    }

    abstract protected void onQrCodeFailed();

    /**
     * The trip and the user can arrive in either order. Each handler stores its value and calls
     * showTrip only when the other value is present; for example, a trip that arrives before the
     * user waits until onCurrentUserLoaded shows it. A null trip clears the stored trip without
     * showing anything.
     */
    private void onTripLoaded(Trip trip) {
        this.trip = trip;

        if ((this.trip != null) && (currentUser != null)) {
            showTrip(trip);
        }
    }

    private void onCurrentUserLoaded(CurrentUser currentUser) {
        this.currentUser = currentUser;

        if ((trip != null) && (this.currentUser != null)) {
            showTrip(trip);
        }
    }

    // Entry points for the observer classes; the handlers themselves stay private.
    static void notifyKeysActionDone(BaseTripDetailsFragment fragment) {
        fragment.onKeysActionDone();
    }

    static void notifyTripLoaded(BaseTripDetailsFragment fragment, Trip trip) {
        fragment.onTripLoaded(trip);
    }

    static void notifyCurrentUserLoaded(BaseTripDetailsFragment fragment, CurrentUser currentUser) {
        fragment.onCurrentUserLoaded(currentUser);
    }

    abstract protected void showTrip(Trip trip);

    abstract protected void showPhoto(Bitmap image);

    /**
     * Each booking action shows progress before calling the view model, so the later hideProgress
     * in onBookingChanged has a dialog to close.
     */
    protected void acceptTrip() {
        showProgress();
        bookingViewModel.acceptTrip(tripId);
    }

    /**
     * Progress appears only after a reason is entered; errors from the dialog go through the
     * fragment's usual handleError.
     */
    protected void showRejectionDialog() {
        DialogFactory.RejectionCallback callback = new DialogFactory.RejectionCallback() {
            @Override
            public void onReasonEntered(String reason) {
                showProgress();
                bookingViewModel.rejectTrip(tripId, reason);
            }

            @Override
            public void onError(UiHandledException uiError) {
                handleError(uiError);
            }
        };

        DialogFactory.createRejectionDialog(getContext(), callback).show();
    }

    protected void cancelBooking() {
        showProgress();
        bookingViewModel.cancelTrip(tripId);
    }

    protected void submitRating(String comment, int rate) {
        showProgress();
        bookingViewModel.rateTrip(tripId, comment, rate);
    }

    /**
     * Null until the first trip has arrived.
     */
    protected final Trip getTrip() {
        return trip;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending handler messages whose what is 0, so none of them runs while the fragment
        // is stopped.
        handler.removeMessages(0);
        if (tripDetailsData != null) {
            tripDetailsData.removeObservers(this);
        }
        if (currentUserData != null) {
            currentUserData.removeObservers(this);
        }
    }

    protected void onBookingChanged() {
        hideProgress();
    }

    /**
     * Passes the trip's id and current status to the view model's code loading.
     */
    protected void updateTripStatus(Trip trip) {
        tripDetailsViewModel.loadCode(trip.id, trip.tripStatus);
    }

    /**
     * Both confirmation dialogs use a listener bound to this fragment for OK and a shared listener
     * instance for Cancel.
     */
    protected void showDropOffDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.dialog_confirm_drop_off)
                .setPositiveButton(android.R.string.ok, DropOffConfirmListener.create(this))
                .setNegativeButton(android.R.string.cancel, DropOffCancelListener.getInstance())
                .show();
    }

    protected void showPickupDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.dialog_confirm_pickup)
                .setPositiveButton(android.R.string.ok, PickupConfirmListener.create(this))
                .setNegativeButton(android.R.string.cancel, PickupCancelListener.getInstance())
                .show();
    }

    /**
     * Hands the code string to the view model's loadQrCode; the QR bitmap LiveData that the
     * fragment watches is observed in onAttach.
     */
    protected void onQrCodeLoaded(String qrCode) {
        tripDetailsViewModel.loadQrCode(qrCode);
    }
}
