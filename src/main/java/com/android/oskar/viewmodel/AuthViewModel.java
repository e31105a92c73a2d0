/*
 * Backs the login and multi-step registration screens. Data entered on each registration step is
 * passed to the auth repository without validation, and the load methods post the repository's
 * registration data into LiveData. Network actions such as login, password reset, email check and
 * final owner or renter registration post their results or errors. The owner path needs a bank
 * token stored earlier through setBankToken; owner and renter registration both report to
 * updatedUserLive.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.data.State;
import com.android.oskar.error.NoBankAccountException;

import java.util.List;

import javax.inject.Inject;

public class AuthViewModel extends BaseViewModel {

    private final MutableLiveData<RegistrationUser> registrationUserLive = new MutableLiveData<>();
    private final MutableLiveData<CurrentUser> currentUserLive = new MutableLiveData<>();
    private final MutableLiveData<CurrentUser> updatedUserLive = new MutableLiveData<>();
    private final MutableLiveData<DriverLicense> driverLicenseLive = new MutableLiveData<>();
    private final MutableLiveData<InsuranceInfo> insuranceLive = new MutableLiveData<>();
    private final MutableLiveData<Object> resetPasswordLive = new MutableLiveData<>();
    private final MutableLiveData<Object> emailCheckLive = new MutableLiveData<>();
    private final MutableLiveData<List<State>> statesLive = new MutableLiveData<>();
    private final AuthRepository repository;
    /**
     * Null until setBankToken is called; registerOwner will not send a request without it.
     */
    private String bankToken;

    @Inject
    AuthViewModel(AuthRepository repository) {
        this.repository = repository;
    }

    public LiveData<Object> getEmailCheckLive() {
        return emailCheckLive;
    }

    public LiveData<RegistrationUser> getRegistrationUserLive() {
        return registrationUserLive;
    }

    public LiveData<CurrentUser> getUpdatedUserLive() {
        return updatedUserLive;
    }

    public LiveData<CurrentUser> getCurrentUserLive() {
        return currentUserLive;
    }

    public LiveData<DriverLicense> getDriverLicenseLive() {
        return driverLicenseLive;
    }

    public LiveData<InsuranceInfo> getInsuranceLive() {
        return insuranceLive;
    }

    public LiveData<Object> getPasswordResetLive() {
        return resetPasswordLive;
    }

    public LiveData<List<State>> getStatesLive() {
        return statesLive;
    }

    /**
     * Subscriptions passed to addDisposable are disposed when the view model is cleared.
     */
    public void loadStates() {
        addDisposable(repository.getStatesList().subscribe(statesLive::postValue, this::postError));
    }

    public void loadRegistrationUser() {
        addDisposable(repository.getRegistrationUser()
            .subscribe(registrationUserLive::postValue));
    }

    public void login(String email, String password) {
        addDisposable(repository.loginUser(email, password)
            .subscribe(currentUserLive::postValue, this::postError));
    }

    public void registerOwner() {
        // Checked here so no request is made without a token; that case is reported as
        // NoBankAccountException through the usual error path.
        if (bankToken == null) {
            postError(new NoBankAccountException());
        } else {
            repository.registerOwner(bankToken)
                .subscribe(updatedUserLive::postValue, this::postError);
        }
    }

    /**
     * Builds the same InsuranceInfo as saveInsuranceInfo, but submits it to register the renter
     * instead of storing it for a later step.
     */
    public void registerRenter(boolean hasInsurance, String company, String policyNumber) {
        InsuranceInfo insuranceInfo = InsuranceInfo.create(hasInsurance, company, policyNumber);
        repository.registerRenter(insuranceInfo)
            .subscribe(updatedUserLive::postValue, this::postError);
    }

    public void saveRegistrationUser(boolean isCarProvider, String firstName, String middleName,
                                     boolean noMiddleName, String lastName, String phone, String email, String password,
                                     String confirmPassword, String penName) {

        // Arguments go in the order create expects, which differs from this method's:
        // isCarProvider comes after email. Keep both orders in step when changing either
        // signature.
        RegistrationUser user = RegistrationUser.create(firstName, middleName, noMiddleName, lastName, phone, email,
            isCarProvider, password, confirmPassword, penName);
        repository.saveRegistrationUser(user);
    }

    public void clearRegistrationUser() {
        repository.clearRegistrationUser();
    }

    /**
     * The birthday arrives here as text, not as a Calendar, and is passed on as given with no
     * checks.
     */
    public void saveRegistrationDriverLicense(String driverLicense, String licenseState, String zipCode, String birthday,
                                              String ssn, boolean receiveCopy, String fullName) {

        DriverLicense license = DriverLicense.create(driverLicense, licenseState, zipCode, birthday,
            ssn, receiveCopy, fullName);
        repository.saveRegistrationDriverLicense(license);
    }

    public void loadDriverLicense() {
        repository.getRegistrationDriverLicense()
            .subscribe(driverLicenseLive::postValue);
    }

    public void loadInsuranceInfo() {
        repository.getRegistrationInsuranceInfo()
            .subscribe(insuranceLive::postValue);
    }

    public void saveInsuranceInfo(boolean hasInsurance, String company, String policyNumber) {
        InsuranceInfo insuranceInfo = InsuranceInfo.create(hasInsurance, company, policyNumber);
        repository.saveRegistrationInsuranceInfo(insuranceInfo);
    }

    public void resetPassword(String email) {
        addDisposable(repository.resetPassword(email)
            .subscribe(resetPasswordLive::postValue, this::postError));
    }

    /**
     * Replaces any earlier token; setting null makes registerOwner report the missing account
     * again.
     */
    public void setBankToken(String token) {
        this.bankToken = token;
    }

    /**
     * Posts whatever object the repository emits; the observer decides what it means.
     */
    public void checkEmailExists(String email) {
        addDisposable(repository.checkExistingEmail(email)
            .subscribe(emailCheckLive::postValue, this::postError));
    }
}
