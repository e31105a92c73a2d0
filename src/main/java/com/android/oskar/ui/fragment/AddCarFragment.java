/*
 * Collects the details of a car to be saved: year, make and model from cascading spinners,
 * odometer, transmission and class from enum-backed spinners, colour, license and VIN as free
 * text, a location, and up to four cropped photos. On attach it obtains AddCarViewModel and
 * registers observers on its streams. On start it asks the view model for the editable car, and on
 * stop it hands the current input back as a draft unless onCarLoaded has run since. Picking a year
 * requests makes, and picking a make requests models. Each arriving list goes through
 * restoreSpinnerSelection, so values stored from a loaded car are selected once they appear.
 */
package com.android.oskar.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.Transmission;
import com.android.oskar.ui.activity.CarLocationActivity;
import com.android.oskar.ui.adapters.CarPhotoAdapter;
import com.android.oskar.ui.adapters.SpinnerAdapter;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.AddCarViewModel;
import com.oskcar.app.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.List;

import timber.log.Timber;

public class AddCarFragment extends RegistrationBaseFragment implements CarPhotoAdapter.CarPhotoListener {
    AddCarViewModel viewModel;
    private TextView locationText;
    private Switch insuranceSwitch;
    private Spinner yearSpinner;
    private Spinner makeSpinner;
    private Spinner modelSpinner;
    private Spinner odometerSpinner;
    private Spinner transmissionSpinner;
    private Spinner carClassSpinner;
    private EditText colorEdit;
    private EditText licenseEdit;
    private EditText vinEdit;
    private SpinnerAdapter yearAdapter;
    private SpinnerAdapter makeAdapter;
    private SpinnerAdapter modelAdapter;
    private SpinnerAdapter odometerAdapter;
    private SpinnerAdapter transmissionAdapter;
    private SpinnerAdapter carClassAdapter;
    private CarPhotoAdapter photoAdapter;

    /**
     * Read from the "REGISTRATION" argument in onAttach, then passed to saveCar and to the
     * CarAvailabilityFragment that follows.
     */
    private boolean registration;
    /**
     * Cleared in onStart and set in onCarLoaded; while it is true, onStop does not save the input
     * as a draft.
     */
    private boolean carLoaded;

    public static Fragment newInstance(boolean registration){
        Fragment fragment = new AddCarFragment();
        Bundle args = new Bundle();
        args.putBoolean("REGISTRATION", registration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final AddCarViewModel vm = ViewModelHelper.viewModelOf(this).get(AddCarViewModel.class);
        viewModel = vm;
        
        // All observers are registered before the argument check below, so they are already in
        // place when a missing bundle throws.
        vm.getUiError().observe(this, ErrorForwardingObserver.create(this));

        vm.getLocationLive().observe(this, CarLocationObserver.create(this));

        vm.getYears().observe(this, YearListObserver.create(this));

        vm.getMakes().observe(this, MakeListObserver.create(this));

        vm.getModels().observe(this, ModelListObserver.create(this));

        vm.getSavedCar().observe(this, VehicleSelectedObserver.create(this));

        vm.getEditableCar().observe(this, VehicleChangedObserver.create(this));

        // newInstance always sets a bundle, so this only fails for an instance created some other
        // way.
        if(getArguments() == null) {
            throw new IllegalArgumentException("arguments required for AddCarFragment");
        }

        // A bundle without the key falls back to false.
        registration = getArguments().getBoolean("REGISTRATION", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_car;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_add_car)
                .setExpandable()
                .enableBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203 is the request code of the image cropper activity
        if(resultCode == Activity.RESULT_OK && requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            Timber.d("Cropped image uri: %s", resultUri.toString());
            // getPath takes only the path part of the cropper's uri, and that string is handed to
            // the view model as a new local photo.
            viewModel.addLocalPhoto(resultUri.getPath());
        }
    }

    @Override
    public void initViews() {
        locationText = findView(R.id.text_car_location);
        insuranceSwitch = findView(R.id.switch_insurance_info);

        // Opens the location screen for the view model's current car id with startActivity, so no
        // result comes back through onActivityResult.
        locationText.setOnClickListener(view ->
                startActivity(CarLocationActivity.newIntent(getContext(), viewModel.getCarId())));
        findView(R.id.button_next).setOnClickListener(view -> onNextClicked());
        colorEdit = findView(R.id.edit_color);
        licenseEdit = findView(R.id.edit_license);
        vinEdit = findView(R.id.edit_vin);

        TextView linkText = findView(R.id.text_read_info);
        ViewUtils.makeTextWithLink(linkText, R.string.label_read_insurance, R.string.label_read_insurance_link,
                view -> startActivity(ViewUtils.createInsuranceIntent()));

        // These three adapters get a prompt label, and the rest of the class treats position 0 of
        // their spinners as nothing chosen.
        yearAdapter = new SpinnerAdapter(getContext(),R.string.label_select_year);
        makeAdapter = new SpinnerAdapter(getContext(),R.string.label_select_make);
        modelAdapter = new SpinnerAdapter(getContext(),R.string.label_select_model);
        // These adapters have no prompt, so a spinner position is used directly as an enum ordinal
        // in onNextClicked, onStop and populateCar.
        odometerAdapter = new SpinnerAdapter(getContext());
        transmissionAdapter = new SpinnerAdapter(getContext());
        carClassAdapter = new SpinnerAdapter(getContext());
        photoAdapter = new CarPhotoAdapter(this);

        yearSpinner = findView(R.id.spinner_year);
        makeSpinner = findView(R.id.spinner_make);
        modelSpinner = findView(R.id.spinner_model);
        odometerSpinner = findView(R.id.spinner_odometer);
        transmissionSpinner = findView(R.id.spinner_transmission);
        carClassSpinner = findView(R.id.spinner_car_class);

        RecyclerView recyclerView = findView(R.id.recycler_view_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        yearSpinner.setAdapter(yearAdapter);
        makeSpinner.setAdapter(makeAdapter);
        modelSpinner.setAdapter(modelAdapter);
        odometerSpinner.setAdapter(odometerAdapter);
        transmissionSpinner.setAdapter(transmissionAdapter);
        carClassSpinner.setAdapter(carClassAdapter);
        recyclerView.setAdapter(photoAdapter);

        // The enum option lists are cleared and refilled each time the views are built.
        loadOptions();

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so choosing it requests no makes and leaves the
                // current make list as it is.
                if(position > 0) {
                    viewModel.loadMakes(yearAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        makeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0) {
                    // The year is read from the year spinner's current selection, so models are
                    // requested for the year and make as they stand now.
                    String year = yearAdapter.getItem(yearSpinner.getSelectedItemPosition());
                    viewModel.loadModels(year, makeAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Years are requested only after both listeners are set, so selections restored from
        // arriving lists cascade into make and model requests.
        viewModel.loadYears();
    }

    /**
     * Saving is allowed only while the insurance switch is on. Prompt positions become null, and
     * the enum values come from spinner positions by ordinal. The current photo count is sent
     * along with the registration flag.
     */
    final void onNextClicked() {
        if(insuranceSwitch.isChecked()) {
            showProgress();
            // Position 0 is the prompt and becomes null. For example, with "2018" at position 3,
            // getItemAt(3) yields "2018".
            String yearValue = yearSpinner.getSelectedItemPosition() == 0 ? null : yearAdapter.getItemAt(yearSpinner.getSelectedItemPosition());
            String makeValue = makeSpinner.getSelectedItemPosition() == 0 ? null : makeAdapter.getItemAt(makeSpinner.getSelectedItemPosition());
            String modelValue = modelSpinner.getSelectedItemPosition() == 0 ? null : modelAdapter.getItemAt(modelSpinner.getSelectedItemPosition());
            // Indexing values() by position relies on loadOptions having filled the adapter in
            // enum declaration order.
            Odometer odometerValue = Odometer.values()[odometerSpinner.getSelectedItemPosition()];
            Transmission transmissionValue = Transmission.values()[transmissionSpinner.getSelectedItemPosition()];
            String colorValue = colorEdit.getText().toString();
            String licenseValue = licenseEdit.getText().toString();
            String vinValue = vinEdit.getText().toString();
            CarClass classValue = CarClass.values()[carClassSpinner.getSelectedItemPosition()];

            viewModel.saveCar(registration, yearValue, makeValue, modelValue, odometerValue, transmissionValue, colorValue, licenseValue,
                    vinValue, classValue, photoAdapter.getPhotoCount());
        }else{
            // With the switch off, nothing is saved and no progress is shown; only the dialog
            // appears.
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.dialog_message_read_insurance_info)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Each adapter is cleared before it is filled, so repeated calls do not duplicate the options.
     */
    private void loadOptions() {
        odometerAdapter.clear();
        odometerAdapter.addAll(Odometer.getStringValues(getContext()));
        transmissionAdapter.clear();
        transmissionAdapter.addAll(Transmission.getStringValues(getContext()));
        carClassAdapter.clear();
        carClassAdapter.addAll(CarClass.getStringValues(getContext()));
    }

    /**
     * Hides the progress shown by onNextClicked and sets carLoaded, so the coming onStop keeps no
     * draft. It then moves on with the same registration flag.
     */
    void onCarLoaded(final Car car) {
        hideProgress();

        carLoaded = true;

        showFragment(CarAvailabilityFragment.newInstance(registration));
    }

    /**
     * The list replaces the current items, and any year still held in the spinner's tag is then
     * selected if the new list contains it.
     */
    void setYears(final List<String> years) {
        yearAdapter.setItems(years);
        restoreSpinnerSelection(yearSpinner, yearAdapter);
    }

    void setMakes(final List<String> makes) {
        makeAdapter.setItems(makes);
        restoreSpinnerSelection(makeSpinner, makeAdapter);
    }

    void setModels(final List<String> models) {
        modelAdapter.setItems(models);
        restoreSpinnerSelection(modelSpinner, modelAdapter);
    }

    /**
     * A null location shows the hint. Otherwise address, zip and city are filled into the pattern
     * string in that order.
     */
    void showCarLocation(final CarLocation carLocation){
        if(carLocation == null) {
            locationText.setText(R.string.hint_car_location);
        }else{
            locationText.setText(getString(R.string.pattern_car_location, carLocation.address,
                    carLocation.zip, carLocation.city));
        }
    }

    /**
     * Fills every input from a stored car. The year, make and model cannot be selected until their
     * lists have loaded, so they are parked in the spinners' tags.
     */
    void populateCar(final Car car) {
        if(car.carLocation == null) {
            locationText.setText(R.string.hint_car_location);
        }else{
            locationText.setText(getString(R.string.pattern_car_location, car.carLocation.address,
                    car.carLocation.zip,
                    car.carLocation.city));
        }

        colorEdit.setText(car.color == null ? "" : car.color);
        licenseEdit.setText(car.license == null ? "" : car.license);
        vinEdit.setText(car.vin == null ? "" : car.vin);
        // Each enum field is used through ordinal(), so odometer, transmission and carClass must
        // be non-null here.
        odometerSpinner.setSelection(car.odometer.ordinal());
        transmissionSpinner.setSelection(car.transmission.ordinal());
        carClassSpinner.setSelection(car.carClass.ordinal());

        // The tags keep the values until the adapters have been filled
        yearSpinner.setTag(car.year);
        makeSpinner.setTag(car.make);
        modelSpinner.setTag(car.model);

        // A restore only succeeds if the list already holds the value; otherwise the tag stays set
        // for the next setYears, setMakes or setModels. A restored year selection fires the year
        // listener, which requests makes, and so on down to the model.
        restoreSpinnerSelection(yearSpinner, yearAdapter);
        restoreSpinnerSelection(makeSpinner, makeAdapter);
        restoreSpinnerSelection(modelSpinner, modelAdapter);

        // Photos are observed per car id, and each emitted list is handed to the photo adapter.
        viewModel.getCarPhotos(car.id).observe(this, CarPhotoListObserver.create(photoAdapter));
    }

    /**
     * Selects the value parked in the spinner's tag and clears the tag only when the value is
     * found. For example, a tag of "2015" against a list without it gives position -1, so the tag
     * stays. When a later list contains "2015", it is selected and the tag becomes null.
     */
    private void restoreSpinnerSelection(final Spinner spinner, final ArrayAdapter<String> adapter) {
        if(spinner.getTag() != null) {
            String value = (String)spinner.getTag();
            int position = adapter.getPosition(value);
            if(position >= 0) {
                spinner.setSelection(position);
                spinner.setTag(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start so that leaving the screen again saves a draft until the next
        // successful save.
        carLoaded = false;
        viewModel.loadEditableCar();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keep the entered details unless the car has already been saved
        if(!carLoaded) {
            // Uses the same mapping as onNextClicked: a prompt position becomes null and the enum
            // values come by ordinal.
            String yearValue = yearSpinner.getSelectedItemPosition() == 0 ? null : yearAdapter.getItemAt(yearSpinner.getSelectedItemPosition());
            String makeValue = makeSpinner.getSelectedItemPosition() == 0 ? null : makeAdapter.getItemAt(makeSpinner.getSelectedItemPosition());
            String modelValue = modelSpinner.getSelectedItemPosition() == 0 ? null : modelAdapter.getItemAt(modelSpinner.getSelectedItemPosition());
            Odometer odometerValue = Odometer.values()[odometerSpinner.getSelectedItemPosition()];
            Transmission transmissionValue = Transmission.values()[transmissionSpinner.getSelectedItemPosition()];
            String colorValue = colorEdit.getText().toString();
            String licenseValue = licenseEdit.getText().toString();
            String vinValue = vinEdit.getText().toString();
            CarClass classValue = CarClass.values()[carClassSpinner.getSelectedItemPosition()];

            // The draft carries neither the registration flag nor the photo count.
            viewModel.saveCarDetails(yearValue, makeValue, modelValue, odometerValue, transmissionValue, colorValue,
                    licenseValue, vinValue, classValue);
        }
    }

    @Override
    public void onAddPhotoClick(int photoCount) {
        // A count of 3 opens the cropper, while a count of 4 or more shows the limit message with
        // 4 filled in.
        if(photoCount < 4) {
            // The crop is fixed at 16:9, and passing this fragment routes the result to
            // onActivityResult.
            CropImage.activity().setAspectRatio(16, 9).setFixAspectRatio(true).start(getContext(), this);
        }else{
            showMessage(getString(R.string.error_cant_add_more_car_photos, 4));
        }
    }

    @Override
    public void onPhotoClick(CarPhoto photo) {
        // A clicked photo is not deleted here; it is handed to the view model, which marks it for
        // removal.
        viewModel.markPhotoForRemoval(photo);
    }
}
