/*
 * Search result list for one location. The location id comes from the fragment arguments, and
 * observeSearch uses it to subscribe to that location's cars, so each paged result reaches the
 * base list's updateCars.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;

public class CarListFragment extends SearchListFragment {

	private long locationId;

	public static Fragment newInstance(long locationId) {
		Fragment fragment = new CarListFragment();
		Bundle args = new Bundle();
		args.putLong("LOCATION_ID", locationId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// A missing id is a programming error, so attaching fails fast instead of searching with a
		// zero id.
		if (getArguments() == null || !getArguments().containsKey("LOCATION_ID")) {
			throw new IllegalArgumentException("location id is required for CarListFragment");
		} else {
			locationId = getArguments().getLong("LOCATION_ID");
		}
	}

	@Override protected void configureToolbar(ToolbarOptions options) {
		options.setTitleRes(R.string.title_car_list).enableBack();
	}

	@Override protected void observeSearch(SearchViewModel viewModel) {
		// Depends on locationId having been set in onAttach before this subscription is made.
		viewModel.getSearchCarsAt(locationId).observe(this, CarListSearchObserver.create(this));
	}
}
