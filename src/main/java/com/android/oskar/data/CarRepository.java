/*
 * Keeps a car, its photos, availabilities, feedbacks and own-car list in a local DAO and syncs
 * them with a REST API client and an S3 client. Most public methods move work to the IO scheduler
 * and deliver results on the Android main thread. The "...Directly" methods block and are meant to
 * run already off the main thread. Saving an edited car runs in order: process every photo, write
 * the car locally, send it with the remaining photo URLs to the server, then replace local data
 * with the server's answer. Server errors go to currentUserRepository.handleUnauthorized before
 * reaching subscribers.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import com.android.oskar.error.ConnectionException;
import com.android.oskar.network.S3ApiClient;
import com.android.oskar.network.ServerApiClient;
import com.android.oskar.util.FileDeleter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CarRepository {

    final CarDAO carDAO;
    private final CurrentUserRepository currentUserRepository;
    private final S3ApiClient s3Client;
    final ServerApiClient apiClient;

    @Inject
    CarRepository(AppDatabase appDatabase, CurrentUserRepository currentUserRepository, S3ApiClient s3Client, ServerApiClient apiClient) {
        carDAO = appDatabase.carDAO();
        this.currentUserRepository = currentUserRepository;
        this.s3Client = s3Client;
        this.apiClient = apiClient;
    }

    /**
     * Loads the car, replaces its location and writes it back on the IO thread, then emits a
     * placeholder Object on the main thread as a done signal.
     */
    public Flowable<Object> saveCarLocation(final long carId, final CarLocation carLocation) {
        return Flowable.fromCallable(() -> {
            final Car car = carDAO.getCarDirectly(carId);
            car.carLocation = carLocation;
            carDAO.updateCar(car);
            return new Object();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * singleElement turns the one value from getOrCreateCar into a Maybe, so callers get exactly
     * one car or an error.
     */
    public Maybe<Car> getCarOrCreateNew() {
        return Flowable.fromCallable(this::getOrCreateCar).singleElement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Car getCarDirectly() {
        return carDAO.getEditCarDirectly();
    }

    List<Availability> getCarAvailabilitiesDirectly(long carId) {
        return carDAO.getAvailabilitiesDirectly(carId);
    }

    /**
     * Blocking; if the DAO has no edit car, a new one is created and inserted first, so the caller
     * always gets a stored car.
     */
    final Car getOrCreateCar() {
        Car car = carDAO.getEditCarDirectly();

        if (null == car) {
            car = Car.create();
            carDAO.insertCar(car);
        }
        return car;
    }

    public void saveCarLocally(final Car car) {
        Schedulers.io().scheduleDirect(() -> carDAO.insertCar(car));
    }

    public void markPhotoForRemoval(final CarPhoto carPhoto) {
        // The flag is set on the caller's object right away, before the asynchronous write, so
        // in-memory code sees the removal before the database does.
        carPhoto.isForRemoval = true;
        Schedulers.io().scheduleDirect(() -> carDAO.updateCarPhoto(carPhoto));
    }

    public void addLocalPhoto(final long carId, final String photoUrl) {
        // New photos are stored as local (not remote) and not marked for removal, so processImage
        // will upload them on the next save.
        Schedulers.io().scheduleDirect(() -> carDAO.insertCarPhoto(CarPhoto.create(photoUrl, carId, false, false)));
    }

    public Flowable<Car> saveRegistrationCar(Car car) {
        return Flowable.just(car).doOnNext(carDAO::insertCar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Flowable<List<CarPhoto>> getCarPhotos(final long carId) {
        return Flowable.fromCallable(() -> {
            List<CarPhoto> result = carDAO.getCarPhotosDirectly(carId);
            // RxJava 2 rejects null from fromCallable, so a null DAO result becomes an empty list
            // and downstream sees no photos instead of an error.
            if (null == result) {
                return new ArrayList<>();
            } else {
                return result;
            }
        });
    }

    Flowable<List<CarPhoto>> getAllCarPhotosByCarId(final long carId) {
        return Flowable.fromCallable(() -> {
            List<CarPhoto> result = carDAO.getAllPhotosDirectlyByCarId(carId);
            if (null == result) {
                return new ArrayList<>();
            } else {
                return result;
            }
        });
    }

    Flowable<List<CarPhoto>> getAllCarPhotos() {
        return Flowable.fromCallable(() -> {
            List<CarPhoto> result = carDAO.getAllPhotosDirectly();
            if (null == result) {
                return new ArrayList<>();
            } else {
                return result;
            }
        });
    }

    /**
     * Picks one of four actions: a remote photo marked for removal is deleted from S3, a kept
     * remote one passes through, a local one marked for removal has its file deleted, and a kept
     * local one is uploaded. Every branch emits the same CarPhoto object.
     */
    Flowable<CarPhoto> processImage(final CarPhoto carPhoto) {
        Flowable<CarPhoto> result;

        if (carPhoto.isRemote) {
            if (carPhoto.isForRemoval) {
                result = s3Client.removeImage(carPhoto.url).map(b -> carPhoto);
            } else {
                result = Flowable.just(carPhoto);
            }
        } else {
            if (carPhoto.isForRemoval) {
                result = FileDeleter.deleteFileAsync(carPhoto.url).map(b -> carPhoto);
            } else {
                // After upload the photo's URL is replaced by the returned S3 URL and it is
                // flagged remote, so a later save will not upload it again.
                result = s3Client.uploadImage(carPhoto.url).map(url -> {
                    carPhoto.url = url;
                    carPhoto.isRemote = true;
                    return carPhoto;
                });
            }
        }

        // Work is subscribed on the computation pool and results continue on IO, where
        // addEditableCar's later DAO writes run.
        return result.subscribeOn(Schedulers.computation()).observeOn(Schedulers.io());
    }

    public LiveData<List<Availability>> getAvailabilitiesLiveData(long carId) {
        return carDAO.getAvailabilitiesLive(carId);
    }

    public LiveData<List<Availability>> getEditableAvailabilitiesLiveData() {
        return carDAO.getEditableAvailabilitiesLive();
    }

    public void deleteAvailability(final Availability availability) {
        Schedulers.io().scheduleDirect(() -> carDAO.deleteAvailability(availability));
    }

    public void addNewEditableAvailability(final String fromDate, final String toDate) {
        // Reads the editable car on the IO thread so the new availability carries its id.
        Schedulers.io().scheduleDirect(() -> {
            final Car car = carDAO.getEditableCarDirectly();
            final Availability availability = Availability.create(car.id, fromDate, toDate);
            carDAO.insertAvailabilities(availability);
        });
    }

    public Flowable<Object> saveEditableAvailabilities() {
        return currentUserRepository.getAccessTokenOrThrow().flatMap(this::getAndSaveEditableAvailabilities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    final Flowable<Object> getAndSaveEditableAvailabilities(final String accessToken) {

        final Car car = carDAO.getEditableCarDirectly();
        // A negative local id is sent as its absolute value, for example -12 becomes 12. A
        // positive id is sent unchanged.
        final long carId = (car.id < 0) ? car.id * -1 : car.id;

        // Sends the editable availabilities the DAO emits to the server with the token and
        // normalized id.
        return carDAO.getEditableAvailabilities().flatMap(availabilities -> apiClient.saveAvailabilities(accessToken, carId, availabilities)).doOnError(currentUserRepository::handleUnauthorized);
    }

    public LiveData<List<CarPhoto>> getCarPhotosLive(final long carId) {
        return carDAO.getVisibleCarPhotosLive(carId);
    }

    void removeLocalCarDataDirectly() {
        carDAO.deleteCarLocalData();
    }


    void removeSearchCars() {
        carDAO.deleteOwnCars();
    }

    public void removeLocalCarData() {
        Schedulers.io().scheduleDirect(carDAO::deleteCarLocalData);
    }

    public Flowable<Car> getEditableCar() {
        return carDAO.getUnSyncedCar().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Car getEditableCarDirectly() {
        return carDAO.getEditableCarDirectly();
    }

    private Flowable<Car> getCarFromServer(final long id) {
        // The full server model is written to the DAO before only its car part is passed on.
        return apiClient.getCar(id).doOnError(currentUserRepository::handleUnauthorized)
                .doOnNext(carDAO::insertFullCar)
                .map(fullCarModel -> fullCarModel.car);
    }


    public Flowable<Object> setVirtualInspection(final VirtualInspection virtualInspection) {

        return currentUserRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> setVirtualInspectionServer(accessToken, virtualInspection))
                .doOnError(currentUserRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Flowable<Object> setVirtualInspectionServer(String accessToken, VirtualInspection virtualInspection) {
        final Car car = carDAO.getEditableCarDirectly();
        final long carId = (car.id < 0) ? car.id * -1 : car.id;

        return apiClient.setVirtualInspection(accessToken, carId, virtualInspection);
    }

    public LiveData<List<ShortCar>> getOwnCarsLive() {

        // Starts a background refresh of the own-car list and ignores its errors. The list is
        // returned from the DAO at once, and the refresh writes into the same DAO.
        currentUserRepository.getAccessTokenOrThrow()
                .flatMap(apiClient::getOwnCars)
                .doOnError(currentUserRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(carDAO::insertOwnCarsTransact, e -> {});

        return carDAO.getOwnCars();
    }


    public LiveData<Car> getCarLive(final long id) {

        // A server fetch that fails is ignored; the caller still gets the local LiveData for this
        // id.
        getCarFromServer(id)
                .subscribeOn(Schedulers.io()).subscribe(car -> {}, throwable -> {});

        return carDAO.getCarLiveData(id);
    }


    public Flowable<CarRentalRate> getCarRentalRates(long id, String fromDate, String toDate) {
        return apiClient.getCarRentalRate(id, fromDate, toDate)
                .doOnError(currentUserRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The local short car is deleted only after the server call emits. On error the local entry
     * stays. Results stay on IO, not the main thread.
     */
    public Flowable<Object> deleteCar(final long id) {
        return currentUserRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.deleteCar(accessToken, id))
                .doOnError(currentUserRepository::handleUnauthorized)
                .doOnNext(o -> carDAO.deleteShortCar(id))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Order matters: photos are processed before the car is saved, so only URLs of kept, uploaded
     * photos are sent. The car is inserted locally before addEditableCarToServer, which reads it
     * back from the DAO. Search cars are cleared only after the server accepts the car.
     */
    public Flowable<Car> addEditableCar(final Car car) {
        /*
         * Undeliverable connection errors are only logged; any other error is rethrown.
         */
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (!(throwable instanceof UndeliverableException && throwable.getCause() instanceof ConnectionException)) {
                throw new IllegalArgumentException(throwable);
            } else {
                Timber.e(throwable);
            }
        });

        // flatMap may emit photos as each finishes, so the URL list can be in a different order
        // from the stored photos.
        return getAllCarPhotosByCarId(car.id).flatMap(Flowable::fromIterable)
                .flatMap(this::processImage).filter(carPhoto -> !carPhoto.isForRemoval).map(carPhoto -> carPhoto.url).toList().toFlowable()
                .doOnNext(ignored -> carDAO.insertCar(car)).flatMap(this::addEditableCarToServer).doOnNext(savedCar -> removeSearchCars())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The id is normalized on the loaded car itself: -5 becomes 5 and goes to editCar, while 0
     * stays 0 and goes to addCar. originId keeps the pre-normalized value for reading
     * availabilities.
     */
    final Flowable<Car> addEditableCarToServer(final List<String> uploadedPhotos) {

        final Car car = carDAO.getEditableCarDirectly();
        final long originId = car.id;
        car.id = (car.id < 0) ? car.id * -1 : car.id;
        return currentUserRepository.getUserOrThrow()
                .flatMap(user -> {
                    if (car.id > 0) {
                        return apiClient.editCar(user.accessToken, user.id, car, uploadedPhotos);
                    } else {
                        return apiClient.addCar(user.accessToken, user.id, car, uploadedPhotos);
                    }
                })
                .doOnError(currentUserRepository::handleUnauthorized)
                .map(fullCarModel -> {
                    // Availabilities are looked up by originId, the id they were stored under.
                    // This read happens before local car data is removed.
                    fullCarModel.availabilities = carDAO.getAvailabilitiesDirectly(originId);
                    return fullCarModel;
                })
                .map(fullCarModel -> {
                    // The server result is marked unsynced before it is written locally, keeping
                    // it in the editable state.
                    fullCarModel.makeUnsynced();
                    return fullCarModel;
                })
                .doOnNext(c -> removeLocalCarDataDirectly())
                .doOnNext(carDAO::insertFullCar)
                .map(fullCarModel -> fullCarModel.car);
    }

    public Flowable<Car> createCarForEdit(final long id) {
        Flowable<Car> result;

        // Id 0 means a brand-new car: local car data is wiped, then a fresh Car is inserted. Any
        // other id is fetched from the server, marked unsynced, and replaces the local data.
        if (0 == id) {
            result = Flowable.just(Car.create()).doOnNext(car -> carDAO.deleteCarLocalData()).doOnNext(carDAO::insertCar);

        } else {
            result = apiClient.getCar(id)
                    .doOnError(currentUserRepository::handleUnauthorized)
                    .map(fullCarModel -> {
                        fullCarModel.makeUnsynced();
                        return fullCarModel;
                    })
                    .doOnNext(fullCar -> carDAO.deleteCarLocalData())
                    .doOnNext(carDAO::insertFullCar)
                    .map(fullCarModel -> fullCarModel.car);
        }

        return result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<List<Feedback>> getFeedbacksLive(final long carId) {

        // Loading errors are ignored; the returned LiveData reflects whatever feedbacks the DAO
        // already holds for the car.
        getFeedbacksFromServer(carId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(feedbacks -> Timber.i("Feedbacks loaded"), throwable -> {});

        return carDAO.getFeedbacks(carId);
    }

    private Flowable<List<Feedback>> getFeedbacksFromServer(final long carId) {
        // Server feedbacks are written through the DAO for this car id as they arrive.
        return apiClient.getFeedbacks(carId)
                .doOnNext(feedbacks -> carDAO.insertFeedbackTransact(carId, feedbacks));
    }
}
