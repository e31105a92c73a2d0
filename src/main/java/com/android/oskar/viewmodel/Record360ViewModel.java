/*
 * Signs the user in to the Record360 service for a vehicle, creating the Record360 account when
 * needed. authenticate first takes the name and a derived login email from either the registration
 * user or the current user. It then resolves the VIN, and finally reuses the cached Record360 user
 * or logs in. The static callbacks fill the shared fields firstName, lastName, email and
 * record360User, which the later steps read. A login failure with error code 0 leads to creating
 * the account and logging in again, while loginAttempts caps repeated logins.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.error.Record360AuthException;
import com.android.oskar.network.Record360User;
import com.android.oskar.util.Convert;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class Record360ViewModel extends BaseViewModel {

    private final AuthRepository authRepository;
    /**
     * Counts login calls since the last success or reset, and loginRecord360User refuses the
     * third.
     */
    private int loginAttempts = 0;

    final MutableLiveData<Record360User> userLiveData = new MutableLiveData<>();
    final CarRepository carRepository;
    private final CurrentUserRepository currentUserRepository;
    String firstName;
    String lastName;
    String vin;
    String email;

    Record360User record360User;

    @Inject
    Record360ViewModel(AuthRepository authRepository, CarRepository carRepository,
                       CurrentUserRepository currentUserRepository) {
        this.authRepository = authRepository;
        this.carRepository = carRepository;
        this.currentUserRepository = currentUserRepository;
    }

    public LiveData<Record360User> getUserLiveData() {
        return userLiveData;
    }

    public void authenticate(String vin, boolean registration) {
        Flowable<Object> userRequest;
        // The registration branch is already a Flowable, while the current-user branch is
        // converted with toFlowable so both feed the same chain below.
        if (registration) {
            userRequest = authRepository.getRegistrationUser().map(
                    Record360RegistrationMapper.create(this)
            );
        } else {
            userRequest = currentUserRepository.getCurrentUserOrEmpty().map(
                    Record360CurrentUserMapper.create(this)
            ).toFlowable();
        }
        // The user lookup and VIN resolution run on the IO scheduler, and the results are handled
        // on the Android main thread.
        addDisposable(userRequest
                .flatMap(Record360StringMapper.create(this, vin))
                .doOnNext(Record360StringSetter.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Record360StringHandler.create(this),
                        Record360ErrorHandler.create(this)
                )
        );
    }

    /**
     * Copies the name into the view model and stores the derived login email. The returned Object
     * carries no data and only lets the chain continue.
     */
    static Object onRegistrationUser(Record360ViewModel model, RegistrationUser user) throws Exception {
        model.firstName = user.firstName;
        model.lastName = user.lastName;
        model.email = model.toLoginEmail(user.email);
        return new Object();
    }

    static Object onCurrentUser(Record360ViewModel model, CurrentUser currentUser) throws Exception {
        model.firstName = currentUser.firstName;
        model.lastName = currentUser.lastName;
        model.email = model.toLoginEmail(currentUser.email);
        return new Object();
    }

    // Falls back to the VIN of the car being edited when none is given
    static Publisher resolveVin(Record360ViewModel model, String vin, Object o) throws Exception {
        // A null or empty vin switches to the editable car's vin, and the incoming object is
        // ignored.
        return TextUtils.isEmpty(vin) ? model.carRepository.getEditableCar().map(Record360CarMapper.getInstance())
                : Flowable.just(vin);
    }

    static String getVin(Car car) throws Exception {
        return car.vin;
    }

    // Reuses the cached user when it belongs to the same login, otherwise logs in again
    static void onVinResolved(Record360ViewModel model, String o) throws Exception {
        // Reuse needs all three: a token, a user name, and that name equal to the email just
        // derived. A different user or a missing token forces a fresh login.
        if (model.record360User != null && model.record360User.getAuthToken() != null
                && model.record360User.getUserName() != null
                && model.record360User.getUserName().equals(model.email)) {
            model.userLiveData.postValue(model.record360User);
        } else {
            model.loginRecord360User();
        }
    }

    final void loginRecord360User() {
        // The first call sets 1 and logs in, and the second sets 2 and logs in. The third reaches
        // 3, resets to 0 and posts a Record360AuthException without a request. So at most two
        // logins run per cycle unless onLoggedIn or an unhandled composite error resets the count.
        loginAttempts++;
        if (loginAttempts == 3) {
            loginAttempts = 0;
            postError(new Record360AuthException(1));
            return;
        }

        addDisposable(authRepository.loginRecord360User(this.email, "RECORD360_PASSWORD")
                .subscribe(
                        Record360UserHandler.create(this),
                        Record360AuthErrorConsumer.create(this)
                )
        );
    }

    static void onLoggedIn(Record360ViewModel model, Record360User user) throws Exception {
        // A success resets the counter so later sign-ins get their full allowance.
        model.loginAttempts = 0;
        model.record360User = user;
        model.userLiveData.postValue(user);
    }

    private void createRecord360User() {
        addDisposable(authRepository.createRecord360User(this.email, "RECORD360_PASSWORD",
                this.firstName, this.lastName)
                .subscribe(
                        Record360UserConsumer.create(this),
                        Record360ErrorConsumer.create(this)
                )
        );
    }

    static void onUserCreated(Record360ViewModel model, Record360User user) throws Exception {
        // After the account is created the login is retried, and this counts as another attempt.
        model.loginRecord360User();
    }

    final void handleAuthError(Throwable t) {
        // RxJava can wrap several failures in a CompositeException, so the causes are searched one
        // by one. The first Record360AuthException with code 0 triggers account creation and ends
        // the search.
        if (t instanceof CompositeException) {
            CompositeException ce = (CompositeException) t;
            boolean handled = false;
            for (Throwable cause : ce.getExceptions()) {
                if (cause instanceof Record360AuthException) {
                    if (((Record360AuthException) cause).getErrorCode() == 0) {
                        createRecord360User();
                        handled = true;
                        break;
                    }
                }
            }
            if (!handled) {
                // A composite failure with no matching cause resets the attempt counter and is
                // posted whole.
                loginAttempts = 0;
                postError(t);
            }
        } else if (t instanceof Record360AuthException) {
            if (((Record360AuthException) t).getErrorCode() == 0) {
                createRecord360User();
            } else {
                postError(t);
            }
        } else {
            postError(t);
        }
    }

    public String getLoginName() {
        // Joins the vin field and the current file timestamp with an underscore. A null vin makes
        // the result start with "null".
        return vin + "_" + Convert.currentFileTimestampAlt();

    }

    private String toLoginEmail(String email) {
        // Every '@' becomes '_' before a fixed suffix is appended, so the only '@' left is the one
        // in the suffix. A null email throws NullPointerException.
        return email.replace('@', '_') + "@rental.example";
    }

}
