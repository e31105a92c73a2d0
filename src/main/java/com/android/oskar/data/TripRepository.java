/*
 * Keeps a local trip table in step with the server and exposes trip actions as reactive streams.
 * Each public call first gets an access token from the user repository, then calls the API client,
 * and usually writes any returned trip data through the trip DAO. List and detail queries start a
 * background refresh and immediately return Room-style LiveData, so screens see cached rows first
 * and updates later. Action methods subscribe on the IO scheduler, deliver results on the Android
 * main thread, and pass errors to the user repository's unauthorized handler.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TripRepository {

    final TripDAO tripDAO;
    private final SearchDAO searchDAO;
    final ServerApiClient apiClient;
    private final CurrentUserRepository userRepository;

    /**
     * Both DAOs are taken from the database once and kept for the repository's lifetime.
     */
    @Inject
    TripRepository(AppDatabase database, ServerApiClient apiClient, CurrentUserRepository userRepository) {
        tripDAO = database.tripDAO();
        searchDAO = database.searchDAO();
        this.apiClient = apiClient;
        this.userRepository = userRepository;
    }

    public LiveData<List<Trip>> getTripsLive(boolean upcoming) {
        if (upcoming) {
            return getUpcomingTrips();
        } else {
            return getAllTrips();
        }
    }

    /**
     * Starts a refresh whose subscription is discarded and never disposed. Errors are only logged,
     * not sent to the unauthorized handler.
     */
    private LiveData<List<Trip>> getAllTrips() {
        userRepository.getAccessTokenOrThrow()
                .flatMap(token -> apiClient.getTrips(token, false))
                .map(list -> {
                    // The array is sized to the list, so toArray fills it in place instead of
                    // allocating a new one; an empty list yields an empty array.
                    Trip[] array = new Trip[list.size()];
                    return list.toArray(array);
                })
                .doOnNext(__ -> tripDAO.removeAllTrips())
                .doOnNext(tripDAO::insertTrips)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(trips -> {
                    // ignore
                }, Timber::e);
        // Returned before the network call completes. The LiveData first shows whatever is cached,
        // then the inserted rows once the refresh lands.
        return tripDAO.getAllTrips();
    }

    /**
     * Unlike the full refresh, nothing is deleted first, so rows already stored stay until
     * overwritten by a trip from the response.
     */
    private LiveData<List<Trip>> getUpcomingTrips() {
        userRepository.getAccessTokenOrThrow()
                .flatMap(token -> apiClient.getTrips(token, true))
                .map(list -> {
                    Trip[] array = new Trip[list.size()];
                    return list.toArray(array);
                })
                .doOnNext(tripDAO::insertTrips)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(trips -> {
                    // ignore
                }, Timber::e);
        return tripDAO.getUpcomingTrips();
    }

    /**
     * The server response is stored, then mapped to a plain Object, so the caller only learns that
     * the action succeeded or failed.
     */
    public Flowable<Object> ownerAcceptTrip(long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.ownerAcceptTrip(accessToken, tripId))
                .doOnNext(tripDAO::insertTrips)
                .map(__ -> new Object())
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Object> ownerRejectTrip(long tripId, String message) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.ownerRejectTrip(accessToken, tripId, message))
                .doOnNext(tripDAO::insertTrips)
                .map(__ -> new Object())
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Object> renterCancelTrip(long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.renterCancelTrip(accessToken, tripId))
                .doOnNext(tripDAO::insertTrips)
                .map(__ -> new Object())
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The booked trip is stored locally before it reaches the caller on the main thread.
     */
    public Flowable<Trip> bookCar(long carId, boolean under25, boolean mileage) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> bookCarRemote(accessToken, carId, under25, mileage))
                .doOnNext(tripDAO::insertTrips)
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the saved search options once; their from and until dates become the booking period
     * sent to the server.
     */
    Flowable<Trip> bookCarRemote(String accessToken, long carId, boolean under25, boolean mileage) {
        return searchDAO.getSearchOptionsSingle()
                .toFlowable()
                .flatMap(options -> apiClient.bookCar(accessToken, carId, options.fromDate, options.untilDate, under25, mileage));
    }

    public Flowable<Long> getBookingPrice(long carId, boolean under25, boolean mileage) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> getBookingPriceRemote(accessToken, carId, under25, mileage))
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the streaming options query, so each new emission of search options starts another
     * price request and emits its result.
     */
    Flowable<Long> getBookingPriceRemote(String accessToken, long carId, boolean under25, boolean mileage) {
        return searchDAO.getSearchOptions()
                .flatMap(options -> apiClient.getBookingPrice(accessToken, carId, options.fromDate, options.untilDate, under25, mileage));
    }

    /**
     * Fire-and-forget detail refresh. The returned LiveData tracks the stored row for this id, so
     * it updates once the fetched trip is inserted.
     */
    public LiveData<Trip> getTripDetailsLive(long tripId) {
        requestTripDetails(tripId)
                .subscribe(trip -> {
                    // ignore
                }, Timber::e);
        return tripDAO.getTripLive(tripId);
    }

    public Flowable<Trip> requestTripDetails(long tripId) {
        return getTripDetailsFromServer(tripId)
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Has no scheduler or error handling of its own, so callers such as rateTrip and
     * requestTripDetails can chain it and apply their own.
     */
    Flowable<Trip> getTripDetailsFromServer(long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accesToken -> apiClient.getTripDetails(accesToken, tripId))
                .doOnNext(tripDAO::insertTrips);
    }

    public Flowable<Object> changeTripStatus(long tripId, TripStatus status) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.changeTripStatus(accessToken, tripId, status))
                .doOnNext(tripDAO::insertTrips)
                .doOnError(userRepository::handleUnauthorized)
                .map(__ -> new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After the rating call succeeds, the trip is fetched again and stored, so local data shows
     * the new rating; a failed fetch fails the whole call.
     */
    public Flowable<Object> rateTrip(long tripId, String text, int rating) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.rateTrip(accessToken, tripId, text, rating))
                .flatMap(x -> getTripDetailsFromServer(tripId))
                .doOnError(userRepository::handleUnauthorized)
                .map(x -> new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing is cached here; the code string goes straight from the server to the caller.
     */
    public Flowable<String> getActivateCode(long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.getActivateCode(accessToken, tripId))
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<String> getCompleteCode(long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.getCompleteCode(accessToken, tripId))
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether the caller is the owner is passed through to the server; the resulting trip is saved
     * before it is emitted.
     */
    public Flowable<Trip> dropOffComplete(boolean isOwner, long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.dropOffComplete(accessToken, isOwner, tripId))
                .doOnNext(tripDAO::insertTrips)
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Trip> pickUpComplete(boolean isOwner, long tripId) {
        return userRepository.getAccessTokenOrThrow()
                .flatMap(accessToken -> apiClient.picUpComplete(accessToken, isOwner, tripId))
                .doOnNext(tripDAO::insertTrips)
                .doOnError(userRepository::handleUnauthorized)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
