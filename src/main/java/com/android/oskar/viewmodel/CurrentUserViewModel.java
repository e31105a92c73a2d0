/*
 * Holds the logged-in user and the account actions of the profile screens. Each action subscribes
 * to a CurrentUserRepository request and registers the subscription with addDisposable. It routes
 * the value to that action's own live data and the failure to an error consumer given this view
 * model. Setting, fetching and removing the payment card all write to the same paymentCard stream.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.CurrentUserRepository;

import javax.inject.Inject;

/**
 * View view model retrieving and holding the currently logged in user
 */
public final class CurrentUserViewModel extends BaseViewModel {
    private final CurrentUserRepository userRepository;
    /**
     * Filled only by loadCurrentUser, and separate from the repository stream returned by
     * getCurrentUserLiveData.
     */
    private final MutableLiveData<CurrentUser> currentUser = new MutableLiveData<>();
    private final MutableLiveData<Object> logoutResult = new MutableLiveData<>();
    private final MutableLiveData<Object> passwordResult = new MutableLiveData<>();
    private final MutableLiveData<Object> updateResult = new MutableLiveData<>();
    private final MutableLiveData<Object> actionResult = new MutableLiveData<>();
    private final MutableLiveData<String> paymentCard = new MutableLiveData<>();

    @Inject
    CurrentUserViewModel(CurrentUserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LiveData<CurrentUser> loadCurrentUser() {
        // The request runs asynchronously, so the returned live data may still be empty when this
        // method returns. Observers receive the user once the request emits.
        addDisposable(userRepository.getCurrentUserOrEmpty().subscribe(
                CurrentUserLiveDataConsumer.create(currentUser),
                CurrentUserErrorConsumer4.create(this)
        ));
        return currentUser;
    }

    public LiveData<CurrentUser> getCurrentUserLiveData() {
        // Returns the repository's own live data rather than the currentUser field, so it does not
        // go through loadCurrentUser.
        return userRepository.getCurrentUserLiveData();
    }

    public LiveData<Object> getPasswordResult() {
        return this.passwordResult;
    }

    public LiveData<Object> getUpdateResult() {
        return this.updateResult;
    }

    public LiveData<String> getPaymentCard() {
        return paymentCard;
    }

    public void logout() {
        addDisposable(userRepository.logout().subscribe(
                ObjectLiveDataConsumer.create(logoutResult),
                CurrentUserErrorConsumer5.create(this)
        ));
    }

    public LiveData<Object> getLogoutResult() {
        return logoutResult;
    }

    public void changePassword(String oldPassword, String newPassword, String confirmNewPassword) {
        // The three password strings go to the repository as given, so any check that the new and
        // confirmed values match happens there.
        addDisposable(userRepository.changePassword(oldPassword, newPassword, confirmNewPassword)
                .subscribe(
                        ObjectLiveDataConsumer2.create(passwordResult),
                        CurrentUserErrorConsumer6.create(this)
                ));
    }

    public void updateCurrentUser(String firstName, String middleName, boolean isNoMiddleName, String lastName,
                                  String screenName, String phone) {
        // All six fields go to the repository as given, and the outcome is written to
        // updateResult.
        addDisposable(userRepository.updateCurrentUser(firstName, middleName, isNoMiddleName,
                lastName, screenName, phone).subscribe(
                ObjectLiveDataConsumer3.create(updateResult),
                CurrentUserErrorConsumer7.create(this)
        ));
    }

    /**
     * Takes a Stripe card token rather than raw card details, and the repository's reply is
     * written to paymentCard.
     */
    public void setPaymentCard(com.stripe.android.model.Token card) {
        addDisposable(
                userRepository.setRenterPaymentCard(card).subscribe(
                        StringLiveDataConsumer3.create(paymentCard),
                        CurrentUserErrorConsumer.create(this)
                )
        );
    }

    public void fetchPaymentCard() {
        addDisposable(
                userRepository.getRenterPaymentCard().subscribe(
                        StringLiveDataConsumer.create(paymentCard),
                        CurrentUserErrorConsumer2.create(this)
                )
        );
    }

    // Maps the card removal result to an empty card value
    static String toEmptyCard(Object o) throws Exception {
        // Ignores its argument and always returns an empty string.
        return "";
    }

    public void removePaymentCard() {
        addDisposable(
                userRepository.removeRenterPaymentCard()
                        .map(CurrentUserViewModelMapper.getInstance())
                        .subscribe(
                                StringLiveDataConsumer2.create(paymentCard),
                                CurrentUserErrorConsumer3.create(this)
                        )
        );
    }

}
