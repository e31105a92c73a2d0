package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.m;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.error.NoBankAccountException;

import javax.inject.Inject;

public class BankAccountViewModel extends BaseViewModel {

    private final m<Object> bankAccountResultLive = new m<>();
    private final m<String> stripeLoginLinkLive = new m<>();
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
        if (bankToken == null) {
            postError(new NoBankAccountException());
        } else {
            repository.setOwnerBankAccount(bankToken)
                .subscribe(bankAccountResultLive::a, this::postError);
        }
    }

    public void setBankToken(String token) {
        bankToken = token;
    }

    public LiveData<String> getStripeLoginLink() {
        return stripeLoginLinkLive;
    }

    public void loadStripeLoginLink() {
        addDisposable(repository.getStripeLoginLink()
            .subscribe(stripeLoginLinkLive::a, this::postError));
    }
}
