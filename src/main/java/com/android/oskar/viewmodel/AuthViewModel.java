package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.m;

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

    private final m<RegistrationUser> registrationUserLive = new m<>();
    private final m<CurrentUser> currentUserLive = new m<>();
    private final m<CurrentUser> updatedUserLive = new m<>();
    private final m<DriverLicense> driverLicenseLive = new m<>();
    private final m<InsuranceInfo> insuranceLive = new m<>();
    private final m<Object> resetPasswordLive = new m<>();
    private final m<Object> emailCheckLive = new m<>();
    private final m<List<State>> statesLive = new m<>();
    private final AuthRepository repository;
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

    public void loadStates() {
        repository.getStatesList().subscribe(statesLive::a, this::postError);
    }

    public void loadRegistrationUser() {
        addDisposable(repository.getRegistrationUser()
            .subscribe(registrationUserLive::a));
    }

    public void login(String email, String password) {
        addDisposable(repository.loginUser(email, password)
            .subscribe(currentUserLive::a, this::postError));
    }

    public void registerOwner() {
        if (bankToken == null) {
            postError(new NoBankAccountException());
        } else {
            repository.registerOwner(bankToken)
                .subscribe(updatedUserLive::a, this::postError);
        }
    }

    public void registerRenter(boolean hasInsurance, String company, String policyNumber) {
        InsuranceInfo insuranceInfo = InsuranceInfo.create(hasInsurance, company, policyNumber);
        repository.registerRenter(insuranceInfo)
            .subscribe(updatedUserLive::a, this::postError);
    }

    public void saveRegistrationUser(boolean isCarProvider, String firstName, String middleName,
                                     boolean noMiddleName, String lastName, String phone, String email, String password,
                                     String confirmPassword, String penName) {

        RegistrationUser user = RegistrationUser.create(firstName, middleName, noMiddleName, lastName, phone, email,
            isCarProvider, password, confirmPassword, penName);
        repository.saveRegistrationUser(user);
    }

    public void clearRegistrationUser() {
        repository.clearRegistrationUser();
    }

    public void saveRegistrationDriverLicense(String driverLicense, String licenseState, String zipCode, String birthday,
                                              String ssn, boolean receiveCopy, String fullName) {

        DriverLicense license = DriverLicense.create(driverLicense, licenseState, zipCode, birthday,
            ssn, receiveCopy, fullName);
        repository.saveRegistrationDriverLicense(license);
    }

    public void loadDriverLicense() {
        repository.getRegistrationDriverLicense()
            .subscribe(driverLicenseLive::a);
    }

    public void loadInsuranceInfo() {
        repository.getRegistrationInsuranceInfo()
            .subscribe(insuranceLive::a);
    }

    public void saveInsuranceInfo(boolean hasInsurance, String company, String policyNumber) {
        InsuranceInfo insuranceInfo = InsuranceInfo.create(hasInsurance, company, policyNumber);
        repository.saveRegistrationInsuranceInfo(insuranceInfo);
    }

    public void resetPassword(String email) {
        addDisposable(repository.resetPassword(email)
            .subscribe(resetPasswordLive::a, this::postError));
    }

    public void setBankToken(String token) {
        this.bankToken = token;
    }

    public void checkEmailExists(String email) {
        repository.checkExistingEmail(email)
            .subscribe(emailCheckLive::a, this::postError);
    }
}
