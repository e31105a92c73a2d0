/*
 * Loads and saves the current user's driver license details. loadDriverLicense fetches the stored
 * license into driverLicense. saveDriverLicense packs the form fields into a DriverLicense value
 * and sends it to the repository, posting the outcome to saveResult. Failures in both cases go to
 * error consumers given this view model.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.DriverLicense;

import javax.inject.Inject;

public class DriverLicenseViewModel extends BaseViewModel {

    private final CurrentUserRepository currentUserRepository;

    private final MutableLiveData<Object> saveResult = new MutableLiveData<>();
    private final MutableLiveData<DriverLicense> driverLicense = new MutableLiveData<>();

    @Inject
    DriverLicenseViewModel(CurrentUserRepository currentUserRepository) {
        this.currentUserRepository = currentUserRepository;
    }

    public LiveData<Object> getSaveResult() {
        return saveResult;
    }

    public LiveData<DriverLicense> getDriverLicense() {
        return driverLicense;
    }

    public void saveDriverLicense(String license, String stateRegion, String zip, String birthDate,
                                  String ssnTax, boolean requestForCopy, String fullName) {
        // The seven form values are passed to DriverLicense.create in a fixed order, so adding a
        // field means changing both this call and that factory.
        DriverLicense driverLicense = DriverLicense.create(license, stateRegion, zip, birthDate, ssnTax,
                requestForCopy, fullName);
        addDisposable(currentUserRepository.setDriverLicense(driverLicense).subscribe(
                ObjectLiveDataConsumer4.create(saveResult),
                DriverLicenseErrorConsumer.create(this)
        ));
    }

    public void loadDriverLicense() {
        // The fetched license replaces whatever driverLicense held before.
        addDisposable(currentUserRepository.getDriverLicense().subscribe(
                DriverLicenseLiveDataConsumer.create(driverLicense),
                DriverLicenseErrorConsumer2.create(this)
        ));
    }

}
