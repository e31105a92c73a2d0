/*
 * Sends a stored bank token to set the owner's payout account and loads a Stripe login link,
 * posting each result or error through LiveData.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.error.NoBankAccountException;

import javax.inject.Inject;

public class BankAccountViewModel extends BaseViewModel {

    private final MutableLiveData<Object> bankAccountResultLive = new MutableLiveData<>();
    private final MutableLiveData<String> stripeLoginLinkLive = new MutableLiveData<>();
    private final CurrentUserRepository repository;
    private String bankToken;

    @Inject
    BankAccountViewModel(CurrentUserRepository repository) {
        this.repository = repository;
    }

    public LiveData<Object> getBankAccountResult() {
        return bankAccountResultLive;
    }

    public void submitBankAccount() {
        // No request is sent until setBankToken has stored a token; otherwise
        // NoBankAccountException is posted as the error.
        if (bankToken == null) {
            postError(new NoBankAccountException());
        } else {
            repository.setOwnerBankAccount(bankToken)
                .subscribe(bankAccountResultLive::postValue, this::postError);
        }
    }

    public void setBankToken(String token) {
        bankToken = token;
    }

    public LiveData<String> getStripeLoginLink() {
        return stripeLoginLinkLive;
    }

    /**
     * Tracked with addDisposable, so the request is disposed when the view model is cleared.
     */
    public void loadStripeLoginLink() {
        addDisposable(repository.getStripeLoginLink()
            .subscribe(stripeLoginLinkLive::postValue, this::postError));
    }
}
