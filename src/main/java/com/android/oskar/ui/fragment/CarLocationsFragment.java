/*
 * Lets the user pick a location for one car: typed text drives searches in CarLocationsViewModel,
 * and tapping a listed location saves it for the car id passed in the arguments. The view model's
 * error, save-result and list streams are each bound to a small observer class in this package,
 * and a saved result finishes the host activity. onAttach must run before initViews, because
 * initViews uses the view model that onAttach obtains.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CarLocation;
import com.android.oskar.ui.adapters.LocationAdapter;
import com.android.oskar.viewmodel.CarLocationsViewModel;
import com.oskcar.app.R;

public class CarLocationsFragment extends BaseFragment
        implements LocationAdapter.LocationListener {

    /**
     * Bundle key that newInstance writes the car id under and onAttach reads back.
     */
    private static final String CAR_ID = "CAR_ID";

    /**
     * Package-visible so HideKeyboardRunnable can reach the field; null until initViews runs.
     */
    EditText searchText;

    private LocationAdapter adapter;
    private long carId;
    private CarLocationsViewModel viewModel;

    /**
     * Creating the fragment any other way leaves the key out, and onAttach then throws.
     */
    public static Fragment newInstance(long carId) {
        Fragment result = new CarLocationsFragment();
        Bundle args = new Bundle();
        args.putLong(CAR_ID, carId);
        result.setArguments(args);
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewModel = ViewModelHelper.viewModelOf(this).get(CarLocationsViewModel.class);
        viewModel.getUiError().observe(this, CarLocationsErrorObserver.create(this));
        viewModel.getSaveResult().observe(this, CarLocationsCloseObserver.create(this));

        Bundle args = getArguments();
        // Failing here stops a save from going out with the default id of zero.
        if (args == null || !args.containsKey(CAR_ID)) {
            throw new IllegalArgumentException("Car id key is required for CarLocationFragment");
        }
        carId = args.getLong(CAR_ID);
    }

    @Override
    protected void configureToolbar(ToolbarOptions toolbarOptions) {
        toolbarOptions
                .setTitleRes(R.string.title_car_locations)
                .enableBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_locations;
    }

    @Override
    protected void initViews() {
        searchText = findView(R.id.edit_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only two or more characters start a search, so "a" does nothing while "ab" calls
                // scheduleSearch("ab"); deleting back to one character keeps the last results.
                if (s.length() > 1) {
                    viewModel.scheduleSearch(s.toString());
                }
            }
        });

        adapter = new LocationAdapter(this);

        RecyclerView recyclerView = findView(R.id.recycler_view_locations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // A search with no query runs before the list is observed, so the list has content before
        // anything is typed.
        viewModel.scheduleSearch(null);
        viewModel.getCarLocations()
                .observe(this, CarLocationsListObserver.create(adapter));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 500 ms after every resume, so the view has settled before ViewUtils.showKeyboard
        // targets the search field.
        new Handler().postDelayed(HideKeyboardRunnable.create(this), 500);
    }

    @Override
    public void onLocationClick(CarLocation location) {
        // The outcome returns through getSaveResult to CarLocationsCloseObserver, or through
        // getError on failure.
        viewModel.saveCarLocation(carId, location);
    }

    /**
     * Finishes the host activity; CarLocationsCloseObserver calls it once a location is saved.
     */
    final void closeScreen() {
        getHostActivity().finish();
    }
}
