/*
 * Loads and saves whether the current user has insurance, and with which company and number.
 * loadInsuranceInfo fills insuranceInfo from the repository. saveInsuranceInfo wraps the three
 * form values in an InsuranceInfo, sends it, and posts the outcome to saveResult.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.InsuranceInfo;

import javax.inject.Inject;

public class InsuranceInfoViewModel extends BaseViewModel {

    private final CurrentUserRepository currentUserRepository;

    private final MutableLiveData<Object> saveResult = new MutableLiveData<>();
    private final MutableLiveData<InsuranceInfo> insuranceInfo = new MutableLiveData<>();

    @Inject
    InsuranceInfoViewModel(CurrentUserRepository currentUserRepository) {
        this.currentUserRepository = currentUserRepository;
    }

    public LiveData<Object> getSaveResult() {
        return saveResult;
    }

    public LiveData<InsuranceInfo> getInsuranceInfo() {
        return insuranceInfo;
    }

    public void loadInsuranceInfo() {
        addDisposable(currentUserRepository.getInsuranceInfo().subscribe(
                InsuranceInfoLiveDataConsumer.create(insuranceInfo),
                InsuranceInfoErrorConsumer.create(this)
        ));
    }

    public void saveInsuranceInfo(boolean hasInsurance, String insuranceCompany, String insuranceNumber) {
        // This local shadows the live data field of the same name, so it only builds the value to
        // send and leaves the field untouched.
        InsuranceInfo insuranceInfo = InsuranceInfo.create(hasInsurance, insuranceCompany, insuranceNumber);
        addDisposable(currentUserRepository.setInsuranceInfo(insuranceInfo).subscribe(
                ObjectLiveDataConsumer5.create(saveResult),
                InsuranceInfoErrorConsumer2.create(this)
        ));
    }

}
