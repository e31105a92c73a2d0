/*
 * Car details screen. It reads carId and carName from its arguments, observes three view models,
 * and fills text views, a rating bar and a photo pager as data arrives. Photos, rental rate and
 * search options are observed from onAttach; the car and the current user are loaded again on each
 * onStart. When search options arrive, their dates are shown and used to request the rental rate,
 * and the result then fills the price fields. The click listeners read the login flag and carId to
 * choose between opening booking and showing the sign-in prompt.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.CarRentalRate;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.ui.adapters.CarPhotoPagerAdapter;
import com.android.oskar.util.Convert;
import com.android.oskar.viewmodel.CarDetailsViewModel;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class CarDetailsFragment extends BaseFragment {

	private CarPhotoPagerAdapter pagerAdapter;
	private CarDetailsViewModel carDetailsViewModel;
	private CurrentUserViewModel currentUserViewModel;
	private SearchViewModel searchViewModel;
	private TextView nameText;
	private TextView plateNumberText;
	private TextView locationText;
	private TextView transmissionText;
	private TextView colorText;
	private TextView rentalRatePriceText;
	private TextView rentalRateLabelText;
	private TextView dateText;
	private ScaleRatingBar ratingBar;
	/**
	 * Package-private so click listeners in this package can read them. isLoggedIn stays false
	 * until the current user observer first fires.
	 */
	long carId;
	String carName;
	boolean isLoggedIn;

	public static Fragment newInstance(long carId, String carName) {
		Fragment fragment = new CarDetailsFragment();
		Bundle args = new Bundle();
		args.putLong("CAR_ID", carId);
		args.putString("CAR_NAME", carName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		carDetailsViewModel = ViewModelHelper.viewModelOf(this).get(CarDetailsViewModel.class);
		currentUserViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
		searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);

		// Both keys are required; a fragment created without newInstance fails fast on attach.
		if (getArguments() == null || !getArguments().containsKey("CAR_ID") || !getArguments().containsKey("CAR_NAME")) {
			throw new IllegalArgumentException("carId and carName are required for CarDetailsFragment");
		} else {
			carId = getArguments().getLong("CAR_ID");
			carName = getArguments().getString("CAR_NAME");

			// Every observer uses this fragment as its lifecycle owner, so it is removed when the
			// fragment is destroyed.
			carDetailsViewModel.getUiError().observe(this, CarDetailsErrorObserver.create(this));
			currentUserViewModel.getUiError().observe(this, CarDetailsUserErrorObserver.create(this));
			carDetailsViewModel.getRentalRate().observe(this, RentalRateObserver.create(this));
			// loadCarPhotos returns its own LiveData for this car, which is observed directly
			// rather than through a getter.
			carDetailsViewModel.loadCarPhotos(carId).observe(this, CarPhotosObserver.create(this));
			searchViewModel.getUiError().observe(this, SearchErrorObserver.create(this));
			searchViewModel.getSearchOptions().observe(this, SearchOptionsObserver.create(this));
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_car_details;
	}

	@Override protected void configureToolbar(ToolbarOptions options) {
		options.setTitleText(carName).setExpandable().enableBack();
	}

	@Override protected void initViews() {
		ViewPager viewPager = findView(R.id.pager);
		nameText = findView(R.id.text_car_name);
		plateNumberText = findView(R.id.text_plate_number);
		locationText = findView(R.id.text_car_location);
		transmissionText = findView(R.id.text_transmission);
		colorText = findView(R.id.text_color);
		rentalRateLabelText = findView(R.id.text_label_rental_rate);
		rentalRatePriceText = findView(R.id.text_price_rental_rate);
		dateText = findView(R.id.text_date);
		ratingBar = findView(R.id.rating_bar);
		findView(R.id.button_next).setOnClickListener(NextPhotoClickListener.create(this));
		findView(R.id.button_feedbacks).setOnClickListener(FeedbacksClickListener.create(this));
		pagerAdapter = new CarPhotoPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The argument name shows at once, and showCar later replaces it with the make and model.
		nameText.setText(carName);
	}

	@Override public void onStart() {
		super.onStart();
		// Loading in onStart refreshes the car details and the login flag each time the screen
		// becomes visible again.
		carDetailsViewModel.loadCar(carId).observe(this, CarObserver.create(this));
		currentUserViewModel.loadCurrentUser().observe(this, CarDetailsUserObserver.create(this));
	}

	void updateLoginState(CurrentUser currentUser) {
		// A user counts as logged in only when an access token is present. With a null token, the
		// next button shows the sign-in prompt instead of booking.
		isLoggedIn = currentUser.accessToken != null;
	}

	void showPhotos(List<CarPhoto> carPhotos) {
		pagerAdapter.setPhotos(carPhotos);
	}

	void showRentalRate(CarRentalRate rentalRates) {
		// A null rate leaves the price and label text as they were.
		if (rentalRates != null) {
			// The price is divided by 100 before formatting, so a stored 4550 shows as 45.5
			// through the price pattern.
			double price = (double) rentalRates.price / 100.0;
			rentalRatePriceText.setText(getString(R.string.pattern_price, price));
			rentalRateLabelText.setText(rentalRates.rentalRate.getTextResource());
		}
	}

	void showCar(Car car) {
		// A null car leaves every field unchanged, including the name taken from the arguments.
		if (car != null) {
			nameText.setText(getString(R.string.pattern_car_make_model, car.make, car.model));
			plateNumberText.setText(car.license);
			locationText.setText(getString(R.string.pattern_car_location, car.carLocation.address, car.carLocation.zip, car.carLocation.city));
			transmissionText.setText(car.transmission.getStringResource());
			colorText.setText(car.color);
			ratingBar.setRating(car.rating);
		}
	}

	void showAvailability(SearchOptions searchOptions) {
		// Both server dates are reformatted to month, day and time for the range text.
		String fromDate = Convert.formatServerMonthDayTime(searchOptions.fromDate);
		String untilDate = Convert.formatServerMonthDayTime(searchOptions.untilDate);
		dateText.setText(getString(R.string.pattern_availability_time, fromDate, untilDate));
		// Now we have availability dates; fetch rental rate with dates
		carDetailsViewModel.fetchRentalRates(carId, searchOptions.fromDate, searchOptions.untilDate);
	}
}
