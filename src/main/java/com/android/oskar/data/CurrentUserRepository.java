/*
 * Keeps the signed-in user's session and routes account calls to the server. Each server call
 * first reads the stored user, takes its access token and passes it to the API client. Any failure
 * goes through handleUnauthorized, which deletes the stored user on a 401 or a missing token, so
 * later reads see an empty user. Calls run on the io scheduler and deliver results on the Android
 * main thread. Logout wipes the user and the cached search, car and trip tables, while profile and
 * password changes save the user the server returns.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import com.android.oskar.error.ServerException;
import com.android.oskar.error.UnauthorizedException;
import com.android.oskar.network.ServerApiClient;
import com.stripe.android.model.Token;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class CurrentUserRepository {

    private final ServerApiClient apiClient;
    private final CurrentUserDAO userDAO;
    /**
     * Kept alongside userDAO because removeAllData needs the search, car and trip DAOs too.
     */
    private final AppDatabase database;

    @Inject
    CurrentUserRepository(ServerApiClient apiClient,
                          AppDatabase database) {
        this.apiClient = apiClient;
        this.userDAO = database.currentUserDAO();
        this.database = database;
    }

    /**
     * singleElement turns the API Flowable into a Maybe, so the caller gets the one response or
     * plain completion if the server call emits nothing.
     */
    public Maybe<Object> setDriverLicense(DriverLicense license) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken ->
                        apiClient.setDriverLicense(accessToken, license))
                .doOnError(this::handleUnauthorized)
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<DriverLicense> getDriverLicense() {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.getDriverLicense(accessToken))
                .doOnError(this::handleUnauthorized)
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<Object> setInsuranceInfo(InsuranceInfo info) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.setInsuranceInfo(accessToken, info))
                .doOnError(this::handleUnauthorized)
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the setters this stays a Flowable, so every insurance record the API call emits
     * reaches the subscriber.
     */
    public Flowable<InsuranceInfo> getInsuranceInfo() {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.getInsuranceInfo(accessToken))
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fails with UnauthorizedException when the stored or fallback user has no token; it sets no
     * scheduler and skips handleUnauthorized, so callers pick threads and handle errors.
     */
    Flowable<CurrentUser> getUserOrThrow() {
        return getCurrentUserOrCreate()
                .toFlowable()
                .doOnNext(user -> {
                    if (user.accessToken == null) {
                        throw new UnauthorizedException();
                    }
                });
    }

    /**
     * Throwing inside map turns into onError, so the chain skips the API call and the error
     * reaches each caller's doOnError(handleUnauthorized), which removes the stored user.
     */
    Flowable<String> getAccessTokenOrThrow() {
        return getCurrentUserOrCreate()
                .map(user -> {
                    if (user == null || user.accessToken == null) {
                        throw new UnauthorizedException();
                    } else {
                        return user.accessToken;
                    }
                })
                .toFlowable();
    }

    /**
     * Never fails for a missing user: it emits the stored user or a new CurrentUser from the
     * fallback below.
     */
    public Single<CurrentUser> getCurrentUserOrEmpty() {
        return getCurrentUserOrCreate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<CurrentUser> getCurrentUserLiveData() {
        return userDAO.getCurrentUserLiveData();
    }

    // Falls back to an empty user when none is stored.
    private Single<CurrentUser> getCurrentUserOrCreate() {
        return userDAO.getCurrentUser().onErrorReturn(throwable -> new CurrentUser());
    }

    /**
     * removeAllData runs in doOnNext only after the server answers the logout, and before
     * observeOn, so the deletes happen off the main thread; if the call fails, local data stays
     * unless the error is a 401.
     */
    public Maybe<Object> logout() {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.logout(accessToken))
                .doOnError(this::handleUnauthorized)
                .doOnNext(o -> removeAllData())
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears each table tied to the account, so the next login starts with no cached searches,
     * cars, photos, availabilities or trips.
     */
    private void removeAllData() {
        database.currentUserDAO().removeCurrentUser();
        database.searchDAO().removeSearchOptions();
        database.searchDAO().removeCarPlaces();
        database.searchDAO().removeShortCars();
        database.searchDAO().removeCarLocations();
        database.carDAO().removeAllCars();
        database.carDAO().removeAllCarPhotos();
        database.carDAO().removeAllAvailabilities();
        database.tripDAO().removeAllTrips();
    }

    /**
     * The server answers with the updated user, which is written to the DAO before being swapped
     * for a plain Object, so callers learn only of success.
     */
    public Maybe<Object> changePassword(String current, String password, String confirm) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.changePassword(accessToken, current, password, confirm))
                .doOnError(this::handleUnauthorized)
                .doOnNext(userDAO::updateCurrentUser)
                .map(user -> new Object())
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<Object> updateCurrentUser(
            String firstName,
            String middleName,
            boolean noMiddleName,
            String lastName,
            String penName,
            String phone
    ) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken ->
                        apiClient.updateProfile(accessToken, firstName, middleName, noMiddleName, lastName, penName, phone))
                .doOnError(this::handleUnauthorized)
                .doOnNext(userDAO::updateCurrentUser)
                .map(user -> new Object())
                .singleElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Drops the stored user when the server rejects the session.
    void handleUnauthorized(Throwable error) {
        // Only HTTP 401 ends the session; for example a 500 leaves the stored user in place.
        if (error instanceof ServerException) {
            int code = ((ServerException) error).getHttpCode();
            if (code == 401) {
                userDAO.removeCurrentUser();
            }
        } else if (error instanceof UnauthorizedException) {
            // Raised locally by getAccessTokenOrThrow when no token exists; removing the user
            // again keeps the table empty.
            userDAO.removeCurrentUser();
        }
    }

    /**
     * After saving the card by its Stripe token id, it reads the token again and fetches the
     * current card, so the caller receives the server's stored card string; handleUnauthorized
     * covers all three steps.
     */
    public Flowable<String> setRenterPaymentCard(Token token) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.setRenterPaymentCard(accessToken, token.getId()))
                .flatMap(o -> getAccessTokenOrThrow())
                .flatMap(apiClient::getRenterPaymentCard)
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The code string is passed to the server unchanged with the access token.
     */
    public Flowable<Object> setOwnerBankAccount(String code) {
        return getAccessTokenOrThrow()
                .flatMap(accessToken ->
                        apiClient.setOwnerBankAccount(accessToken, code))
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<List<Push>> getPushLiveData() {
        return userDAO.getAllPush();
    }

    /**
     * Static helper that reaches the private userDAO of the given repository; insertPush is its
     * caller here.
     */
    static void savePush(CurrentUserRepository repository, Push push) {
        repository.userDAO.insertPush(push);
    }

    public void insertPush(Push push) {
        // Fire-and-forget: the insert runs on the io scheduler and the caller gets no result or
        // error back.
        Schedulers.io().scheduleDirect(() -> CurrentUserRepository.savePush(this, push));
    }

    public Flowable<String> getRenterPaymentCard() {
        return getAccessTokenOrThrow()
                .flatMap(apiClient::getRenterPaymentCard)
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns whatever the API client emits for the removal, delivered on the main thread.
     */
    public Flowable<Object> removeRenterPaymentCard() {
        return getAccessTokenOrThrow()
                .flatMap(apiClient::removeRenterPaymentCard)
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<String> getStripeLoginLink() {
        return getAccessTokenOrThrow()
                .flatMap(apiClient::stripeLoginLink)
                .doOnError(this::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
