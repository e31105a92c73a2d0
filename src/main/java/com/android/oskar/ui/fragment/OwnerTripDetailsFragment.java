/*
 * Owner-side trip details screen: initViews binds the views and the fixed click listeners once,
 * then showTrip renders each Trip from a TripDisplayState derived from that trip, which decides
 * the status text, the visibilities and the optional hint and button texts. When the QR image is
 * visible, showTrip calls the inherited updateTripStatus, and the overrides showPhoto,
 * onQrCodeLoaded and onQrCodeFailed fill in the QR area or hide its progress bar. The qrLoaded
 * flag persists across showTrip calls, so once a QR bitmap has been shown the spinner is not
 * brought back. toggleQrCodeZoom switches between two constraint layouts and keeps the zoom state
 * in the QR image's tag.
 */
package com.android.oskar.ui.fragment;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.util.Convert;
import com.android.oskar.viewmodel.tripstatus.TripDisplayState;
import com.oskcar.app.R;

public class OwnerTripDetailsFragment extends BaseTripDetailsFragment {

    /**
     * Root ConstraintLayout that toggleQrCodeZoom clones and re-applies; the QR image and code
     * text must be its children for the constraint changes to take effect.
     */
    private ConstraintLayout contentLayout;
    private TextView statusText;
    private TextView renterNameText;
    private TextView addressText;
    private TextView dateText;
    private TextView carModelText;
    private TextView priceText;
    private View pickupReadyLabel;
    private ImageView qrImage;
    private AppCompatTextView qrCodeText;
    private TextView qrHintText;
    private View acceptButton;
    private View rejectButton;
    private View rejectionReasonLabel;
    private TextView rejectionReasonText;
    private View qrProgressBar;
    private TextView dropOffButton;
    private TextView dropOffText;

    /**
     * Set only by showPhoto and never cleared in this class, so after the first QR bitmap, later
     * showTrip calls leave the QR progress bar hidden.
     */
    private boolean qrLoaded;

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_booking_details).enableBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_trip_details;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        contentLayout = findView(R.id.container_content);
        statusText = findView(R.id.text_trip_status);
        renterNameText = findView(R.id.text_pen_name);
        addressText = findView(R.id.text_address);
        dateText = findView(R.id.text_date);
        carModelText = findView(R.id.text_car_model);
        priceText = findView(R.id.text_trip_price);
        pickupReadyLabel = findView(R.id.text_label_pickup_ready);
        qrImage = findView(R.id.image_qr);
        qrCodeText = findView(R.id.text_qr_code);
        qrHintText = findView(R.id.text_qr_hint);
        acceptButton = findView(R.id.button_accept);
        rejectButton = findView(R.id.button_reject);
        rejectionReasonLabel = findView(R.id.text_label_rejection_reason);
        rejectionReasonText = findView(R.id.text_rejection_reason);
        qrProgressBar = findView(R.id.progress_bar_qr);
        dropOffButton = findView(R.id.button_drop_off);
        dropOffText = findView(R.id.text_drop_off);

        // These listeners are bound once; the drop-off button and address listeners are instead
        // reassigned in showTrip because they depend on the trip's status and kiosk coordinates.
        acceptButton.setOnClickListener(AcceptClickListener.create(this));
        rejectButton.setOnClickListener(RejectClickListener.create(this));
        qrImage.setOnClickListener(QrImageClickListener.create(this));
        qrCodeText.setOnClickListener(QrCodeClickListener.create(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void showTrip(Trip trip) {
        // All per-status decisions come from this state object; the lines below mostly copy its
        // visibilities and optional string resources onto the views.
        final TripDisplayState strategy = TripDisplayState.fromTrip(trip);
        statusText.setText(strategy.statusText);
        renterNameText.setText(trip.renterPenName);
        addressText.setText(getString(R.string.pattern_full_address, trip.fullAddress, trip.city, trip.zipCode, trip.state));
        String fromDate = Convert.formatServerMonthDayTime(trip.startDate);
        String untilDate = Convert.formatServerMonthDayTime(trip.endDate);
        dateText.setText(getString(R.string.pattern_availability_time, fromDate, untilDate));
        carModelText.setText(getString(R.string.pattern_car_make_model_year, trip.carMake, trip.carModel, trip.carYear));
        // The cost is divided by 100 as a double before formatting; for example, a cost of 12345
        // becomes 123.45 for the price pattern.
        double price = ((double) trip.cost) / 100;
        priceText.setText(getString(R.string.pattern_price, price));
        pickupReadyLabel.setVisibility(strategy.pickupReadyVisibility);
        qrImage.setVisibility(strategy.qrVisibility);
        // The spinner is hidden first and re-shown further down only when the QR image is visible
        // and no bitmap has loaded yet.
        qrProgressBar.setVisibility(View.GONE);
        // -1 marks "no resource": the hint then keeps its previous text, and only its visibility
        // is updated.
        if (strategy.qrHintRes != -1) {
            qrHintText.setText(strategy.qrHintRes);
        }
        qrHintText.setVisibility(strategy.qrHintVisibility);

        dropOffButton.setVisibility(strategy.dropOffButtonVisibility);
        if (strategy.dropOffButtonRes != -1) {
            dropOffButton.setText(strategy.dropOffButtonRes);
        }

        // The button's action follows the status: APPROVED and OWNER_PUT_KEYS get the drop-off
        // listener, OWNER_PICK_KEYS gets the pick-keys listener, and any other status clears it,
        // so a listener set for an earlier status cannot fire.
        TripStatus status = trip.tripStatus;
        if (status == TripStatus.APPROVED || status == TripStatus.OWNER_PUT_KEYS) {
            dropOffButton.setOnClickListener(DropOffClickListener.create(this));
        } else if (status == TripStatus.OWNER_PICK_KEYS) {
            dropOffButton.setOnClickListener(PickKeysClickListener.create(this));
        } else {
            dropOffButton.setOnClickListener(null);
        }
        dropOffText.setVisibility(strategy.dropOffTextVisibility);
        if (strategy.dropOffTextRes != -1) {
            dropOffText.setText(strategy.dropOffTextRes);
        }

        qrCodeText.setVisibility(strategy.qrCodeVisibility);
        acceptButton.setVisibility(strategy.actionButtonsVisibility);
        rejectButton.setVisibility(strategy.actionButtonsVisibility);
        rejectionReasonLabel.setVisibility(strategy.rejectionReasonLabelVisibility);
        rejectionReasonText.setVisibility(strategy.rejectionReasonVisibility);
        // A null rejection reason leaves the view's earlier text; only its visibility comes from
        // the state.
        if (trip.rejectionReason != null) {
            rejectionReasonText.setText(trip.rejectionReason);
        }
        // The inherited updateTripStatus is requested only while the QR image is visible; with the
        // QR hidden, no QR work is started.
        if (strategy.qrVisibility == View.VISIBLE) {
            if (!qrLoaded) {
                qrProgressBar.setVisibility(View.VISIBLE);
            }
            updateTripStatus(trip);
        }

        // The address becomes clickable only when both kiosk coordinates are non-null; otherwise
        // the listener is cleared, so one from a previous trip does not linger.
        if (trip.kioskLatitude != null && trip.kioskLongitude != null) {
            addressText.setOnClickListener(TripAddressClickListener.create(this, trip));
        } else {
            addressText.setOnClickListener(null);
        }
    }

    @Override
    protected void showPhoto(Bitmap photoQr) {
        // Showing the bitmap ends the loading state: the spinner is hidden, and qrLoaded keeps
        // later renders from showing it again.
        qrImage.setImageBitmap(photoQr);
        qrProgressBar.setVisibility(View.GONE);
        qrLoaded = true;
    }

    @Override
    protected void onQrCodeLoaded(String qrCode) {
        // The base handling runs first, then the code string is put into qrCodeText.
        super.onQrCodeLoaded(qrCode);
        qrCodeText.setText(qrCode);
    }

    @Override
    protected void onQrCodeFailed() {
        // On failure the spinner is hidden but qrLoaded stays false, so the next showTrip with a
        // visible QR shows the spinner again.
        qrProgressBar.setVisibility(View.GONE);
        showDebugToast("Failed to generate QR Code");
    }

    /**
     * When the tag says zoomed, this restores a 60% wide QR image and wrap-content code text with
     * its bottom link removed; otherwise it enlarges the image to 85% width and stretches the text
     * to the parent bottom. The tag is flipped at the end.
     */
    final void toggleQrCodeZoom() {
        // A missing tag means the zoom was never toggled and counts as not zoomed, so the first
        // call enlarges.
        boolean zoomed =
                qrImage.getTag() != null && (boolean) qrImage.getTag();
        int textSizeMin = getContext().getResources().getDimensionPixelSize(R.dimen.text_qr_code_min);
        int textSizeMax = getContext().getResources().getDimensionPixelSize(R.dimen.text_qr_code_max);
        // This is the auto-size step; with a 20px minimum, the zoomed branch allows only 18px or
        // 20px, while the other branch steps 20px, 22px and so on up to textSizeMax.
        int granularity = 2;

        ConstraintSet set = new ConstraintSet();
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // QR-related ones.
        set.clone(contentLayout);
        if (zoomed) {
            set.constrainPercentWidth(qrImage.getId(), 0.6f);
            set.constrainHeight(qrCodeText.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // With the bottom link removed, the wrap-content text returns to its natural height.
            set.clear(qrCodeText.getId(), ConstraintSet.BOTTOM);

            // Update the text size (in 2px increments)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(qrCodeText,
                    textSizeMin - granularity, textSizeMin, granularity, TypedValue.COMPLEX_UNIT_PX);
        } else {
            set.constrainPercentWidth(qrImage.getId(), 0.85f);
            // MATCH_CONSTRAINT plus a bottom link to the parent lets the code text fill down to
            // the layout's bottom, which gives auto-size room to grow.
            set.constrainHeight(qrCodeText.getId(), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            set.connect(qrCodeText.getId(), ConstraintLayout.LayoutParams.BOTTOM,
                    ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.BOTTOM, 0);

            // Update the text size (in 2px increments)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(qrCodeText,
                    textSizeMin, textSizeMax, granularity, TypedValue.COMPLEX_UNIT_PX);
        }

        // Applying the set updates the children's layout; the tag is flipped afterwards, so the
        // next call takes the other branch.
        set.applyTo(contentLayout);
        qrImage.setTag(!zoomed);
    }

}
