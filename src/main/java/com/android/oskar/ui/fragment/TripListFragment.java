/*
 * Lists either upcoming or other trips, as fixed by the required "UPCOMING" argument, and lets the
 * user accept, reject or open each one. BookingViewModel loads the trips and performs accept and
 * reject. CurrentUserViewModel supplies the user whose provider flag changes how the adapter shows
 * trips. Accept and reject show progress, and onActionComplete hides it.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.Trip;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.activity.TripDetailsActivity;
import com.android.oskar.ui.adapters.TripAdapter;
import com.android.oskar.ui.dialog.DialogFactory;
import com.android.oskar.viewmodel.BookingViewModel;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

import java.util.List;

public class TripListFragment extends BaseFragment implements TripAdapter.TripListener {

    private boolean upcoming;
    private TripAdapter tripAdapter;
    private TextView emptyText;
    private BookingViewModel viewModel;
    private CurrentUserViewModel userViewModel;
    /**
     * Kept so that its observers can be removed before the trips are reloaded on the next start.
     */
    private LiveData tripsLiveData;

    public static Fragment newInstance(boolean upcoming) {
        Fragment fragment = new TripListFragment();
        Bundle args = new Bundle();
        args.putBoolean("UPCOMING", upcoming);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final BookingViewModel vm = ViewModelHelper.viewModelOf(this).get(BookingViewModel.class);
        viewModel = vm;
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        vm.getUiError().observe(this, o -> handleError((UiHandledException)o));
        userViewModel.getUiError().observe(this, o -> handleError((UiHandledException)o));

        vm.getActionResult().observe(this, TripActionResultObserver.create(this));

        // The key must be present; unlike a plain getBoolean call, there is no default.
        if(getArguments() == null || !getArguments().containsKey("UPCOMING")) {
            throw new IllegalArgumentException("Upcoming value is required for BookingListFragment");
        }else {
            upcoming = getArguments().getBoolean("UPCOMING");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booing_list;
    }

    @Override
    protected void initViews() {
        tripAdapter = new TripAdapter(this);

        emptyText = findView(R.id.text_trips_found);
        emptyText.setText(R.string.label_no_bookings);

        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(tripAdapter);

        LiveData currentUserData = userViewModel.loadCurrentUser();
        // Removing first means that rebuilding the views leaves this fragment with a single user
        // observer.
        currentUserData.removeObservers(this);
        currentUserData.observe(this, TripListUserObserver.create(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this removal, each restart would add another observer, and stale streams would
        // keep updating the list.
        if (tripsLiveData != null) {
            tripsLiveData.removeObservers(this);
        }
        tripsLiveData = viewModel.loadTrips(upcoming);
        tripsLiveData.observe(this, TripListObserver.create(this));
    }

    void updateAdapter(final CurrentUser user) {
        // Without an access token, the adapter's owner flag is left unchanged.
        if(user.accessToken != null) {
            tripAdapter.setUserIsOwner(user.isCarProvider);
        }
    }

    final void onActionComplete() {
        hideProgress();
    }

    void showTrips(final List<Trip> trips) {
        tripAdapter.setTrips(trips);
        // The empty label shows for both a null and an empty list.
        emptyText.setVisibility(trips == null || trips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Progress stays visible until onActionComplete runs.
     */
    @Override
    public void onTripAccept(final Trip trip) {
        showProgress();
        viewModel.acceptTrip(trip.id);
    }

    /**
     * Progress starts only after a reason is entered, and a dialog error goes to handleError
     * without starting it.
     */
    @Override
    public void onTripReject(final Trip trip) {
        DialogFactory.createRejectionDialog(getContext(), new DialogFactory.RejectionCallback() {
            @Override
            public void onReasonEntered(String text) {
                showProgress();
                viewModel.rejectTrip(trip.id, text);
            }

            @Override
            public void onError(UiHandledException ex) {
                handleError(ex);
            }
        }).show();
    }

    @Override
    public void onTripClick(final Trip trip) {
        // Opens trip details by id only; the Trip object itself is not passed.
        startActivity(TripDetailsActivity.createIntent(getContext(), trip.id));
    }
}
