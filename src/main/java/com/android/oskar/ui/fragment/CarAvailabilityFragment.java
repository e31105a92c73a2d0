/*
 * Screen where the user builds a list of car availability windows. A button opens a chain of date
 * and time pickers, the picked start and end go to the view model, and the observed list fills a
 * vertical RecyclerView where tapping an entry deletes it. The chain runs showStartDatePicker,
 * onStartDateSet, the start time listener, showEndDatePicker, onEndDateSet and the end time
 * listener, in that order. Every step shares the startDate and endDate fields. When the view model
 * posts an action result, the screen opens the inspection step and passes along the registration
 * flag.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Availability;
import com.android.oskar.ui.adapters.AvailabilityAdapter;
import com.android.oskar.ui.dialog.DialogFactory;
import com.android.oskar.util.Convert;
import com.android.oskar.viewmodel.CarAvailabilityViewModel;
import com.oskcar.app.R;

import java.util.Calendar;
import java.util.List;

public class CarAvailabilityFragment extends RegistrationBaseFragment implements AvailabilityAdapter.AvailabilityListener {

	/**
	 * Package-private so the listener classes in this package can read and write viewModel,
	 * startDate and endDate directly.
	 */
	AvailabilityAdapter adapter;
	CarAvailabilityViewModel viewModel;
	Calendar startDate;
	Calendar endDate;
	boolean isRegistration;

	public static Fragment newInstance(boolean isRegistration) {
		Fragment fragment = new CarAvailabilityFragment();
		Bundle args = new Bundle();
		args.putBoolean("IS_REGISTRATION", isRegistration);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// The fragment is the lifecycle owner, so these observers get values only while it is
		// active and are removed when it is destroyed.
		viewModel = ViewModelHelper.viewModelOf(this).get(CarAvailabilityViewModel.class);
		viewModel.getUiError().observe(this, CarAvailabilityErrorObserver.create(this));
		viewModel.getActionResult().observe(this, CarAvailabilityContinueObserver.create(this));

		// A fragment created without newInstance has no flag, so attaching fails fast instead of
		// going on with a default.
		if (getArguments() == null || !getArguments().containsKey("IS_REGISTRATION")) {
			throw new IllegalArgumentException("Car id and isRegistration are required for CarAvailabilityFragment");
		} else {
			isRegistration = getArguments().getBoolean("IS_REGISTRATION");
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_car_availability;
	}

	@Override protected void configureToolbar(ToolbarOptions options) {
		options.setTitleRes(R.string.title_car_availability).enableBack().setExpandable();
	}

	@Override public void initViews() {
		findView(R.id.button_add).setOnClickListener(AddAvailabilityClickListener.create(this));
		findView(R.id.text_car_insurance).setOnClickListener(SaveAvailabilitiesClickListener.create(this));

		adapter = new AvailabilityAdapter(this);
		RecyclerView recyclerView = findView(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);

		// Observed here rather than in onAttach because the adapter it feeds is only created a few
		// lines above.
		viewModel.getAvailabilities().observe(this, AvailabilityListObserver.create(this));
	}

	/**
	 * Tapping an availability row asks the view model to delete that entry.
	 */
	@Override public void onAvailabilityClick(Availability availability) {
		viewModel.deleteAvailability(availability);
	}

	void showAvailabilities(List<Availability> availabilities) {
		adapter.setAvailabilities(availabilities);
	}

	void showStartDatePicker(View view) {
		// startDate starts as the next full hour. The start time listener later overwrites its
		// year, month, day, hour and minute, so its seconds and milliseconds stay as nextHour set
		// them.
		startDate = Convert.nextHour();
		DialogFactory.createDatePickerDialog(getContext(), R.string.dialog_title_date_from, Convert.nextHour(), StartDateChangedListener.create(this)).show();
	}

	final void onStartDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based as DatePicker reports it, which is what Calendar.set expects
		// in the start time listener.
		DialogFactory.createTimePickerDialog(getContext(), R.string.dialog_title_time_from, Convert.nextHour(), StartTimeChangedListener.create(this, year, monthOfYear, dayOfMonth)).show();
	}

	final void showEndDatePicker() {
		// The end defaults to one day after the chosen start. Calendar is lenient by default, so
		// day 31 of January plus one rolls over to 1 February.
		endDate = Calendar.getInstance();
        endDate.setTimeInMillis(startDate.getTimeInMillis());
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 1);
		DialogFactory.createDatePickerDialog(getContext(), R.string.dialog_title_date_until, endDate, EndDateChangedListener.create(this)).show();
	}

	final void onEndDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The time picker starts from the default endDate set in showEndDatePicker, not from the
		// date just picked.
		DialogFactory.createTimePickerDialog(getContext(), R.string.dialog_title_time_until, endDate, EndTimeChangedListener.create(this, year, monthOfYear, dayOfMonth)).show();
	}

	void proceedToBooking(Object o) {
		// The result value is ignored; its arrival alone moves the screen on.
		hideProgress();
		showFragment(VirtualInspectionFragment.newRegistration(isRegistration));
	}
}
