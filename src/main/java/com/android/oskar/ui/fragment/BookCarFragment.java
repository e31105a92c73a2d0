/*
 * Booking screen for one car. It shows the car's photos and name, keeps a total price up to date,
 * and books the car. The car id and name come from newInstance arguments. onAttach creates three
 * view models and registers LiveData observers for their errors, the photos, the booked trip, the
 * payment card and the price. onStart asks for the price each time the screen starts, the next
 * button books, and an error at registration step 9 opens an add-card dialog whose token goes to
 * the current-user view model.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Switch;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.Trip;
import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.activity.TripDetailsActivity;
import com.android.oskar.ui.adapters.CarPhotoPagerAdapter;
import com.android.oskar.ui.dialog.AddCardDialogFragment;
import com.android.oskar.viewmodel.BookCarViewModel;
import com.android.oskar.viewmodel.CarDetailsViewModel;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

import java.util.List;

public class BookCarFragment extends BaseFragment implements AddCardDialogFragment.AddCardCallback {

    long carId;
    private String carName;

    BookCarViewModel bookCarViewModel;
    private CarDetailsViewModel carDetailsViewModel;
    private CurrentUserViewModel currentUserViewModel;


    private CarPhotoPagerAdapter pagerAdapter;
    Switch additionalMileageSwitch;
    private TextView totalPriceView;
    private TextView carNameView;

    public static Fragment newInstance(long carId, String carName) {
        Fragment fragment = new BookCarFragment();
        Bundle args = new Bundle();
        args.putLong("CAR_ID", carId);
        args.putString("CAR_NAME", carName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only CAR_ID is checked. A missing CAR_NAME leaves carName null, and the name view is
        // then empty.
        if (getArguments() == null || !getArguments().containsKey("CAR_ID")) {
            throw new IllegalArgumentException("carId and carName are required for CarDetailsFragment");
        }
        carId = getArguments().getLong("CAR_ID");
        carName = getArguments().getString("CAR_NAME");

        carDetailsViewModel = ViewModelHelper.viewModelOf(this).get(CarDetailsViewModel.class);
        bookCarViewModel = ViewModelHelper.viewModelOf(this).get(BookCarViewModel.class);
        currentUserViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);

        carDetailsViewModel.getUiError().observe(this, ErrorObserverOne.create(this));
        bookCarViewModel.getUiError().observe(this, ErrorObserverTwo.create(this));
        currentUserViewModel.getUiError().observe(this, ErrorObserverThree.create(this));
        carDetailsViewModel.loadCarPhotos(carId).observe(this, BookCarPhotosObserver.create(this));
        bookCarViewModel.getTrip().observe(this, TripObserver.create(this));
        currentUserViewModel.getPaymentCard().observe(this, PaymentCardObserver.create(this));
        bookCarViewModel.getBookingPrice().observe(this, BookingPriceObserver.create(this));

    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_booking)
                .enableBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_car;
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findView(R.id.pager);
        pagerAdapter = new CarPhotoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        additionalMileageSwitch = findView(R.id.switch_additional_mileage);
        totalPriceView = findView(R.id.text_total_price);

        additionalMileageSwitch.setOnCheckedChangeListener(CheckedChangeListener.create(this));
        findView(R.id.button_next).setOnClickListener(ClickListener.create(this));

        carNameView = findView(R.id.text_car_name);
        carNameView.setText(carName);
    }

    // handles a click on the next button
    void onNextClicked() {
        // Progress stays up until onTripBooked or handleError hides it.
        showProgress();
        bookCarViewModel.bookCar(carId, hasExtraOption(), additionalMileageSwitch.isChecked());
    }

    final boolean hasExtraOption() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The price is requested on every start, so it is refreshed when the screen comes back.
        // This needs additionalMileageSwitch, which initViews assigns during onViewCreated, before
        // onStart.
        requestPrice();
    }

    void setPhotos(List<CarPhoto> carPhotos) {
        pagerAdapter.setPhotos(carPhotos);
    }

    @Override
    void handleError(UiHandledException error) {
        // Registration step 9 is handled here instead of in the base class: progress is closed and
        // AddCardDialogFragment is shown as a child fragment. This fragment implements that
        // dialog's AddCardCallback.
        if (error instanceof RegistrationException &&
                ((RegistrationException) error).getRegistrationStep() == 9) {
            hideProgress();
            AddCardDialogFragment.newInstance().show(getChildFragmentManager(), "addCard");
        } else {
            super.handleError(error);
        }
    }

    void onTripBooked(Trip trip) {
        hideProgress();
        // The host activity finishes before TripDetailsActivity starts, so going back from the
        // trip does not return to this booking screen.
        getHostActivity().finish();
        startActivity(TripDetailsActivity.createIntent(getContext(), trip.id));
    }

    void showPrice(Long price) {
        // The price is divided by 100 for display; for example, 12345 becomes 123.45 in the price
        // pattern.
        double priceRg = price / 100.0;
        totalPriceView.setText(getString(R.string.pattern_price, priceRg));
        // Closes the progress dialog that requestPrice opened.
        hideProgress();
    }

    final void requestPrice() {
        showProgress();
        // Sends the same car id and flags that bookCar receives, so the price shown matches the
        // booking that is requested.
        bookCarViewModel.loadBookingPrice(carId, hasExtraOption(), additionalMileageSwitch.isChecked());
    }

    @Override
    public void onTokenCreated(com.stripe.android.model.Token token) {
        // Shows progress and passes the card token to the current-user view model, whose
        // payment-card LiveData was observed in onAttach.
        showProgress();
        currentUserViewModel.setPaymentCard(token);
    }

    final void requestBooking() {
        // Books without opening progress, unlike onNextClicked.
        bookCarViewModel.bookCar(carId, hasExtraOption(), additionalMileageSwitch.isChecked());
    }
}
