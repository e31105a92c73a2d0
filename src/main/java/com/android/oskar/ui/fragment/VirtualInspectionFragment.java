/*
 * Inspection step used either during registration or for a trip. Arguments fixed in create are
 * read back in onAttach, which also obtains the view model and registers its error and result
 * observers. The listener classes in this package read the package-private fields viewModel,
 * isRegistration, tripId and vinNumber directly. The next button either submits the inspection or
 * marks keys returned. onInspectionResult then picks the next screen using the same trip-first
 * priority. An upload connection stays bound only between onStart and onStop.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.viewmodel.VirtualInspectionViewModel;
import com.oskcar.app.R;

public class VirtualInspectionFragment extends RegistrationBaseFragment {

    /**
     * Package-private so the listener classes can call it; null until onAttach runs.
     */
    VirtualInspectionViewModel viewModel;
    boolean isRegistration;
    /**
     * 0 means no trip; any positive value switches both the next button and the result routing to
     * the trip path.
     */
    long tripId;
    String vinNumber;
    /**
     * Built when the fragment is constructed, before onAttach; it is bound in onStart and unbound
     * in onStop.
     */
    private final VirtualInspectionUploadConnection uploadConnection = VirtualInspectionUploadConnection.create(this);

    /**
     * Registration entry point: no trip (0) and no VIN.
     */
    public static Fragment newRegistration(boolean isRegistration) {
        return create(0, null, isRegistration);
    }

    /**
     * Trip entry point with isRegistration false; the trip path is taken only when tripId is
     * positive.
     */
    public static Fragment newInstance(long tripId, String vinNumber) {
        return create(tripId, vinNumber, false);
    }

    /**
     * All three keys are written, so fragments built here pass the IS_REGISTRATION check in
     * onAttach.
     */
    public static Fragment create(long tripId, String vinNumber, boolean isRegistration) {
        Fragment fragment = new VirtualInspectionFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_REGISTRATION", isRegistration);
        arguments.putLong("TRIP_ID", tripId);
        arguments.putString("VIN_NUMBER", vinNumber);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Observers use the fragment as lifecycle owner, so they get updates only while it is
        // active and are removed when it is destroyed.
        viewModel = ViewModelHelper.viewModelOf(this).get(VirtualInspectionViewModel.class);
        viewModel.getUiError().observe(this, VirtualInspectionErrorObserver.create(this));
        viewModel.getInspectionResult().observe(this, VirtualInspectionResultObserver.create(this));

        // Only IS_REGISTRATION is required; TRIP_ID and VIN_NUMBER fall back to 0 and null below.
        if ((getArguments() == null) || !getArguments().containsKey("IS_REGISTRATION")) {
            throw new IllegalArgumentException("isRegistration is required fro VirtualInspectionFragment");
        }
        isRegistration = getArguments().getBoolean("IS_REGISTRATION");
        tripId = getArguments().getLong("TRIP_ID", 0);
        vinNumber = getArguments().getString("VIN_NUMBER", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        uploadConnection.bind(getContext());
    }

    @Override
    public void onStop() {
        uploadConnection.unbind(getContext());
        super.onStop();
    }

    /**
     * The order of checks gives a trip priority over registration. For example, tripId 5 with
     * isRegistration true still calls onDone.
     */
    final void onInspectionResult() {
        hideProgress();

        if (tripId > 0) {
            onDone();
        } else if (isRegistration) {
            // The registration flow moves on to the bank account step instead of leaving the
            // screen.
            showFragment(BankAccountFragment.newInstance(false));
        } else if (getActivity()!=null) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_virtual_inspection;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_self_inspection)
                .enableBack();
    }

    @Override
    public void initViews() {
        Button button = findView(R.id.button_next);
        button.setOnClickListener(NextClickListener.create(this));

        View virtualInspectionButton = findView(R.id.button_virtual_inspection);
        virtualInspectionButton.setOnClickListener(VirtualInspectionClickListener.create(this));

        Switch inspectionSwitch = findView(R.id.switch_car_issues);
        // The listener is attached before setChecked below, so a change of state there is
        // reflected in the button's visibility.
        inspectionSwitch.setOnCheckedChangeListener(
                InspectionSwitchListener.create(virtualInspectionButton));
        // Resets the toggle to unchecked every time the views are initialised.
        inspectionSwitch.setChecked(false);

        // Registration keeps the layout's label; other flows relabel the next button as submit.
        if (!isRegistration) {
            button.setText(R.string.button_submit);
        }
    }
}
