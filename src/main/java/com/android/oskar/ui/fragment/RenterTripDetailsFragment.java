/*
 * Renter-side trip details screen: initViews binds the views, a car photo pager and the fixed
 * click listeners once, then showTrip renders each Trip from a TripViewStrategy chosen for that
 * trip. The strategy supplies the status text, the visibilities and optional text resources;
 * showTrip copies these onto the views and picks the drop-off button's action from the trip
 * status. While the QR image is visible, showTrip shows the QR spinner and calls the inherited
 * updateTripStatus, and showPhoto, onQrCodeLoaded and onQrCodeFailed fill in the QR area or clear
 * the spinner. toggleQrCodeZoom resizes the QR area and hides the photo pager while the QR is
 * zoomed.
 */
package com.android.oskar.ui.fragment;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.ui.adapters.CarPhotoPagerAdapter;
import com.android.oskar.util.Convert;
import com.android.oskar.viewmodel.tripstatus.TripViewStrategy;
import com.oskcar.app.R;

public class RenterTripDetailsFragment extends BaseTripDetailsFragment {

    /**
     * Pager of car photos backed by CarPhotoPagerAdapter; toggleQrCodeZoom hides it while the QR
     * code is enlarged.
     */
    private ViewPager photoPager;
    private CarPhotoPagerAdapter photoAdapter;

    private TextView statusText;
    private View pendingLabel;
    private TextView addressText;
    private TextView dateText;
    private TextView carModelText;
    private View rejectionLabel;
    private TextView rejectionText;
    private ImageView qrImage;
    private View cancelButton;
    private View inspectionButton;
    private View rateButton;
    private View qrProgress;
    private TextView dropOffButton;
    private TextView dropOffText;
    private AppCompatTextView qrCodeText;
    private ConstraintLayout contentContainer;

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options
                .setTitleRes(R.string.title_trip_details)
                .enableBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_renter_trip_details;
    }

    @Override
    protected void initViews() {
        photoPager = findView(R.id.pager);
        // The child fragment manager nests the pager's page fragments under this fragment rather
        // than under the activity.
        photoAdapter = new CarPhotoPagerAdapter(getChildFragmentManager());

        photoPager.setAdapter(photoAdapter);

        statusText = findView(R.id.text_trip_status);
        pendingLabel = findView(R.id.text_label_trip_pending);
        addressText = findView(R.id.text_address);
        dateText = findView(R.id.text_date);
        carModelText = findView(R.id.text_car_model);
        rejectionLabel = findView(R.id.text_label_rejection_reason);
        rejectionText = findView(R.id.text_rejection_reason);
        qrImage = findView(R.id.image_qr);
        cancelButton = findView(R.id.button_cancel);
        inspectionButton = findView(R.id.button_virtual_inspection);
        rateButton = findView(R.id.button_rate_trip);
        qrProgress = findView(R.id.progress_bar_qr);
        dropOffButton = findView(R.id.button_drop_off);
        dropOffText = findView(R.id.text_drop_off);
        qrCodeText = findView(R.id.text_qr_code);
        contentContainer = findView(R.id.container_content);

        // These listeners stay fixed for the screen's lifetime; only the drop-off button's
        // listener is reassigned in showTrip.
        cancelButton.setOnClickListener(TripCancelClickListener.create(this));
        inspectionButton.setOnClickListener(TripInspectionClickListener.create(this));
        rateButton.setOnClickListener(TripRateClickListener.create(this));
        qrImage.setOnClickListener(TripQrZoomClickListener.create(this));
        qrCodeText.setOnClickListener(TripQrTextClickListener.create(this));
    }

    @Override
    protected void showTrip(Trip trip) {
        TripViewStrategy strategy = TripViewStrategy.forTrip(trip);

        // The pager gets the trip's car photo again on every render.
        photoAdapter.setPhoto(trip.carPhoto);
        statusText.setText(strategy.statusTextRes);
        pendingLabel.setVisibility(strategy.pendingLabelVisibility);
        addressText.setText(getString(R.string.pattern_full_address,
                trip.fullAddress, trip.city, trip.zipCode, trip.state));

        String validFrom = Convert.formatServerMonthDayTime(trip.startDate);
        String validTo = Convert.formatServerMonthDayTime(trip.endDate);

        dateText.setText(getString(R.string.pattern_availability_time, validFrom, validTo));

        carModelText.setText(getString(R.string.pattern_car_make_model_year,
                trip.carMake, trip.carModel, trip.carYear));
        // The label and the text share one visibility value from the strategy.
        rejectionLabel.setVisibility(strategy.rejectionVisibility);
        rejectionText.setVisibility(strategy.rejectionVisibility);

        // A null reason keeps the previous text; visibility alone decides whether it is shown.
        if (trip.rejectionReason != null) {
            rejectionText.setText(trip.rejectionReason);
        }

        qrImage.setVisibility(strategy.qrVisibility);
        // The spinner is hidden by default and re-shown at the end of this method only if the QR
        // image is visible.
        qrProgress.setVisibility(View.GONE);
        cancelButton.setVisibility(strategy.cancelVisibility);
        inspectionButton.setVisibility(strategy.inspectionVisibility);
        rateButton.setVisibility(strategy.rateVisibility);
        dropOffButton.setVisibility(strategy.dropOffButtonVisibility);

        // -1 means no text resource, and the button keeps its current text.
        if (strategy.dropOffButtonTextRes != -1) {
            dropOffButton.setText(strategy.dropOffButtonTextRes);
        }

        // RENTER_RETURN_KEYS and RENTER_CAN_PICK_UP_KEYS each get their own listener; any other
        // status clears it, so a listener from a previous status cannot fire.
        TripStatus tripStatus = trip.tripStatus;
        if (tripStatus == TripStatus.RENTER_RETURN_KEYS) {
            dropOffButton.setOnClickListener(TripReturnKeysClickListener.create(this));
        } else if (tripStatus == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            dropOffButton.setOnClickListener(TripPickUpKeysClickListener.create(this));
        } else {
            dropOffButton.setOnClickListener(null);
        }

        qrCodeText.setVisibility(strategy.qrCodeTextVisibility);
        dropOffText.setVisibility(strategy.dropOffTextVisibility);

        if (strategy.dropOffTextRes != -1) {
            dropOffText.setText(strategy.dropOffTextRes);
        }

        // There is no loaded flag here: every render with a visible QR shows the spinner again
        // until showPhoto or onQrCodeFailed hides it.
        if (strategy.qrVisibility == View.VISIBLE) {
            qrProgress.setVisibility(View.VISIBLE);
            updateTripStatus(trip);
        }
    }

    @Override
    protected void onQrCodeLoaded(String qrCode) {
        // The base handling runs first, then the code string is put into qrCodeText.
        super.onQrCodeLoaded(qrCode);

        qrCodeText.setText(qrCode);
    }

    @Override
    protected void showPhoto(Bitmap photo) {
        // Showing the bitmap also ends the loading state by hiding the spinner.
        qrImage.setImageBitmap(photo);
        qrProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onQrCodeFailed() {
        // Failure hides the spinner, and the QR image keeps whatever it showed before.
        qrProgress.setVisibility(View.GONE);
        showDebugToast("Failed to generate QR Code");
    }

    // Toggles the QR code between its enlarged and normal layout.
    final void toggleQrCodeZoom() {
        // A null tag counts as not zoomed, so the first call enlarges.
        boolean zoomed = qrImage.getTag() != null && (boolean) qrImage.getTag();
        int textSizeMin = getContext().getResources().getDimensionPixelSize(R.dimen.text_qr_code_min);
        int textSizeMax = getContext().getResources().getDimensionPixelSize(R.dimen.text_qr_code_max);

        ConstraintSet set = new ConstraintSet();
        set.clone(contentContainer);

        if (zoomed) {
            set.constrainPercentWidth(qrImage.getId(), 0.6f);
            set.constrainHeight(qrCodeText.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            set.clear(qrCodeText.getId(), ConstraintSet.BOTTOM);

            // Auto-size runs between textSizeMin - 2 and textSizeMin in 2px steps; with a 20px
            // minimum, only 18px or 20px are possible.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(qrCodeText, textSizeMin - 2, textSizeMin, 2, TypedValue.COMPLEX_UNIT_PX);
        } else {
            // The enlarged layout uses 85% width, with the code text stretched to the parent
            // bottom and auto-sized from textSizeMin up to textSizeMax in 2px steps.
            set.constrainPercentWidth(qrImage.getId(), 0.85f);
            set.constrainHeight(qrCodeText.getId(), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            set.connect(qrCodeText.getId(), ConstraintLayout.LayoutParams.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.BOTTOM, 0);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(qrCodeText, textSizeMin, textSizeMax, 2, TypedValue.COMPLEX_UNIT_PX);
        }

        // The pager returns when leaving zoom and is hidden when entering it, giving the QR the
        // space; the tag is flipped last, so the next call takes the other branch.
        set.applyTo(contentContainer);
        photoPager.setVisibility(zoomed ? View.VISIBLE : View.GONE);
        qrImage.setTag(!zoomed);
    }
}
