/*
 * Keeps the sign-up drafts, user, driver license, insurance and virtual inspection, as JSON
 * strings in SharedPreferences, and handles login and registration. Each getter returns a default
 * object when its key is missing. The register flows read the saved drafts synchronously on the IO
 * thread and send them to the server client. The returned CurrentUser then replaces any previous
 * one through the DAO, and search cars are removed. Public reactive methods do their work on
 * Schedulers.io() (computation for the states list) and deliver results on the Android main
 * thread.
 */
package com.android.oskar.data;

import timber.log.Timber;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.android.oskar.error.ConnectionException;
import com.android.oskar.network.Record360Client;
import com.android.oskar.network.Record360User;
import com.android.oskar.network.ServerApiClient;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Subscriber;

public class AuthRepository {

    /**
     * Preference keys for the JSON drafts; the clear methods wipe the whole preferences object,
     * not just these keys.
     */
    private final static String KEY_REGISTRATION_USER = "REGISTRATION_USER";
    private final static String KEY_DRIVER_LICENSE = "DRIVER_LICENSE";
    private final static String KEY_INSURANCE_INFO = "INSURANCE_INFO";
    private final static String KEY_VIRTUAL_INSPECTION = "VIRTUAL_INSPECTION";

    /**
     * Asset read by getStatesList.
     */
    private final static String STATES_JSON_FILE = "us_states.json";

    private final Context context;
    private final Gson gson;
    private final SharedPreferences preferences;
    private final ServerApiClient client;
    private final CarRepository carRepository;
    private final CurrentUserDAO userDAO;
    private final Record360Client record360Client;

    @Inject
    AuthRepository(Context context,
                   Gson gson,
                   SharedPreferences preferences,
                   ServerApiClient client,
                   CarRepository carRepository,
                   AppDatabase appDatabase,
                   Record360Client record360Client) {

        this.context = context;
        this.gson = gson;
        this.preferences = preferences;
        this.client = client;
        this.carRepository = carRepository;
        // Only the DAO is kept from the database; every user write goes through
        // insertAndRemovePrevious.
        this.userDAO = appDatabase.currentUserDAO();
        this.record360Client = record360Client;
    }

    public Maybe<CurrentUser> loginUser(String email, String password) {
        // Each emitted user is stored in place of the previous one before search cars are dropped;
        // singleElement turns an empty stream into completion without a value and signals an error
        // if more than one user arrives.
        return client.loginUser(email, password)

                .doOnNext(userDAO::insertAndRemovePrevious)

                .doOnNext(user -> carRepository.removeSearchCars())

                .singleElement()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<RegistrationUser> getRegistrationUser() {
        return Flowable.fromCallable(this::getRegistrationUserDirectly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous and run on the caller's thread; with nothing saved it returns a fresh
     * RegistrationUser rather than null.
     */
    final RegistrationUser getRegistrationUserDirectly() {
        String userString = preferences.getString(KEY_REGISTRATION_USER, null);
        RegistrationUser user;

        if (userString == null) {
            user = new RegistrationUser();
        } else {
            user = gson.fromJson(userString, RegistrationUser.class);
        }

        return user;
    }

    public void saveRegistrationUser(RegistrationUser user) {
        // Fire-and-forget: the caller gets no completion signal, so a read started right after is
        // not guaranteed to see this write.
        Schedulers.io().scheduleDirect(() -> {
            String userString = gson.toJson(user);
            preferences.edit().putString(KEY_REGISTRATION_USER, userString).apply();
        });
    }

    public void clearRegistrationUserAndCars() {
        Schedulers.io().scheduleDirect(() -> {
            // clear() drops every key in these preferences, including the license, insurance and
            // inspection drafts, before local car data is removed.
            this.preferences.edit().clear().apply();
            this.carRepository.removeLocalCarDataDirectly();
        });
    }

    public void clearRegistrationUser() {
        Schedulers.io().scheduleDirect(() -> {
            this.preferences.edit().clear().apply();
        });
    }

    public Flowable<DriverLicense> getRegistrationDriverLicense() {
        return Flowable.fromCallable(this::getRegistrationDriverLicenseDirectly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    final DriverLicense getRegistrationDriverLicenseDirectly() {
        String licenseString = preferences.getString(KEY_DRIVER_LICENSE, null);
        DriverLicense license;

        if (licenseString == null) {
            // Default when nothing is saved: empty strings and false, never null.
            license = DriverLicense.create("", "", "", "", "", false, "");
        } else {
            license = gson.fromJson(licenseString, DriverLicense.class);
        }

        return license;
    }

    public void saveRegistrationDriverLicense(DriverLicense license) {
        Schedulers.io().scheduleDirect(() -> {
            String licenseString = gson.toJson(license);
            preferences.edit().putString(KEY_DRIVER_LICENSE, licenseString).apply();
        });
    }

    public void saveRegistrationInsuranceInfo(InsuranceInfo info) {
        // Serialization and the write run on an IO worker; the caller is not told when they
        // finish.
        Schedulers.io().scheduleDirect(() -> saveRegistrationInsuranceInfoDirectly(info));
    }

    private void saveRegistrationInsuranceInfoDirectly(InsuranceInfo info) {
        String infoString = gson.toJson(info);
        preferences.edit().putString(KEY_INSURANCE_INFO, infoString).apply();
    }

    public Flowable<InsuranceInfo> getRegistrationInsuranceInfo() {
        return Flowable.fromCallable(this::getRegistrationInsuranceInfoDirectly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    final InsuranceInfo getRegistrationInsuranceInfoDirectly() {
        String insuranceInfoString = preferences.getString(KEY_INSURANCE_INFO, null);
        InsuranceInfo info;

        if (insuranceInfoString == null) {
            // Default when nothing is saved: false with both remaining fields null.
            info = InsuranceInfo.create(false, null, null);
        } else {
            info = gson.fromJson(insuranceInfoString, InsuranceInfo.class);
        }

        return info;
    }

    /**
     * Unlike the other savers, the write is deferred until subscription and a placeholder Object
     * is emitted once it is done, so callers can chain on completion.
     */
    public Flowable<Object> saveRegistrationVirtualInspection(VirtualInspection inspection) {
        return Flowable.fromCallable(() -> {
            String inspectionString = gson.toJson(inspection);
            preferences.edit().putString(KEY_VIRTUAL_INSPECTION, inspectionString).apply();
            return new Object();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Read only by registerOwnerOnServer; with nothing saved an empty VirtualInspection is sent.
     */
    private VirtualInspection getRegistrationVirtualInspectionDirectly() {
        String inspectionString = preferences.getString(KEY_VIRTUAL_INSPECTION, null);
        VirtualInspection inspection;

        if (inspectionString == null) {
            inspection = new VirtualInspection();
        } else {
            inspection = gson.fromJson(inspectionString, VirtualInspection.class);
        }

        return inspection;
    }

    /**
     * Gathers all owner drafts synchronously, so it must run inside the stream on the IO thread;
     * availabilities are looked up by the editable car's id.
     */
    private Flowable<CurrentUser> registerOwnerOnServer(List<String> carPhotos, String stripeToken) {
        RegistrationUser user = getRegistrationUserDirectly();
        Car car = carRepository.getEditableCarDirectly();
        List<Availability> availabilities = carRepository.getCarAvailabilitiesDirectly(car.id);
        VirtualInspection inspection = getRegistrationVirtualInspectionDirectly();

        return client.registerOwner(user, car, carPhotos, availabilities, inspection, stripeToken);
    }

    /**
     * Reads the user and license drafts synchronously; the insurance info is passed in rather than
     * read back.
     */
    final Flowable<CurrentUser> registerRenterOnServer(InsuranceInfo info) {
        RegistrationUser user = getRegistrationUserDirectly();
        DriverLicense driverLicense = getRegistrationDriverLicenseDirectly();

        return client.registerRenter(user, driverLicense, info);
    }

    /**
     * The info is saved as a separately scheduled write, but the same object flows into flatMap,
     * so the server call never depends on that write having finished.
     */
    public Maybe<CurrentUser> registerRenter(InsuranceInfo info) {
        return Flowable.just(info)

                .doOnNext(this::saveRegistrationInsuranceInfo)

                .flatMap(this::registerRenterOnServer)

                .doOnNext(userDAO::insertAndRemovePrevious)

                .doOnNext(__ -> carRepository.removeSearchCars())

                .singleElement()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces the process-wide RxJava error handler on every call, so it affects every stream in
     * the app, not only this one.
     */
    public Flowable<CurrentUser> registerOwner(String stripeToken) {
        // Connection errors that can no longer be delivered are only reported; anything else is rethrown
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException
                    && throwable.getCause() instanceof ConnectionException) {
                Timber.e(throwable);
            } else {
                // Wrapping and rethrowing sends non-connection errors to the thread's
                // uncaught-exception handling.
                throw new IllegalArgumentException(throwable);
            }
        });

        // Starts from the photos stored under car id 0.
        return carRepository.getAllCarPhotosByCarId(0L)

                .flatMap(Flowable::fromIterable)

                .flatMap(carRepository::processImage)

                .filter(photo -> !photo.isForRemoval)

                .map(photo -> photo.url)

                .toList()

                .toFlowable()

                .flatMap(carPhotos -> registerOwnerOnServer(carPhotos, stripeToken))

                .doOnNext(userDAO::insertAndRemovePrevious)

                .doOnNext(__ -> carRepository.removeSearchCars())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Maybe<Object> resetPassword(String email) {
        return client.resetPassword(email)

                .firstElement()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Record360User> createRecord360User(String userName, String password,
                                                       String firstName, String lastName) {
        return record360Client.createUser(userName, password, firstName, lastName)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Record360User> loginRecord360User(String userName, String password) {
        return record360Client.loginUser(userName, password)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Object> checkExistingEmail(String email) {
        return client.checkExistingEmail(email)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<State>> getStatesList() {
        // The list is always emitted exactly once and then completed, whether or not the asset
        // could be read.
        return Flowable.fromPublisher((Subscriber<? super List<State>> s) -> {
            try {
                AssetManager assetManager = context.getAssets();

                InputStream is = assetManager.open(STATES_JSON_FILE);

                // The whole asset is read into one buffer sized by available().
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                String json = new String(buffer, "UTF-8");

                // The type token gives Gson the generic element type, so the array is decoded into
                // State objects instead of untyped maps.
                Type resultType = new StateListTypeToken().getType();

                List<State> stringList = gson.fromJson(json, resultType);

                s.onNext(stringList);

            } catch (IOException e) {
                Timber.e(e);

                // An IOException is logged and becomes an empty list rather than an error, so
                // subscribers never see onError for a missing or unreadable file.
                s.onNext(new ArrayList<>());
            }

            // Runs after either branch and ends the stream.
            s.onComplete();

        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
