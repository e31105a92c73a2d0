/*
 * Declares car storage queries and adds concrete helpers that chain them. Each helper replaces a
 * set of rows: it first deletes the existing rows, then inserts the given list as an array for the
 * varargs insert methods. Reads come in three forms: LiveData and Flowable for observers, and
 * "Directly" methods that return plain values at once.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import io.reactivex.Flowable;

import java.util.List;

abstract class CarDAO {
    /**
     * Upserts a car and replaces its photos and availabilities. Because deletion by car id always
     * runs, passing null or an empty list leaves the car with none. For example, two photos become
     * a two-element array passed to insertCarPhoto.
     */
    void insertFullCar(FullCarModel fullCar) {
        // The car is written before its children, so they can be keyed to fullCar.car.id.
        insertCar(fullCar.car);
        deleteCarPhotosByCarId(fullCar.car.id);
        if (fullCar.photos != null && !fullCar.photos.isEmpty()) {
            CarPhoto[] carPhotos = new CarPhoto[fullCar.photos.size()];
            fullCar.photos.toArray(carPhotos);
            insertCarPhoto(carPhotos);
        }
        deleteAvailabilityByCarId(fullCar.car.id);
        if (fullCar.availabilities != null && !fullCar.availabilities.isEmpty()) {
            Availability[] availabilities = new Availability[fullCar.availabilities.size()];
            fullCar.availabilities.toArray(availabilities);
            insertAvailabilities(availabilities);
        }
    }

    /**
     * Clears the local car data. Photos are deleted first, then cars, then availabilities.
     */
    void deleteCarLocalData() {
        deleteLocalCarPhotos();
        deleteLocalCars();
        deleteLocalAvailabilities();
    }

    abstract void insertAvailabilities(Availability... availabilities);

    abstract void updateCar(Car car);

    abstract void removeCar(Car car);

    abstract void deleteLocalCars();

    abstract void deleteLocalCarPhotos();

    abstract void deleteLocalAvailabilities();

    abstract void removeAllCars();

    abstract void updateCarPhoto(CarPhoto... carPhotos);

    abstract void removeAllCarPhotos();

    abstract void deleteAvailability(Availability availability);

    abstract void deleteCarPhotosByCarId(long carId);

    abstract void deleteAvailabilityByCarId(long carId);

    /**
     * This LiveData variant and getAvailabilitiesDirectly select by the same car id. The second
     * returns the list immediately, without observing changes.
     */
    abstract LiveData<List<Availability>> getAvailabilitiesLive(long carId);

    abstract List<Availability> getAvailabilitiesDirectly(long carId);

    abstract Flowable<List<Availability>> getEditableAvailabilities();

    /**
     * Replaces the whole own-car list. deleteOwnCars takes no car id, so every stored short car is
     * removed first, and null or an empty list leaves the table empty.
     */
    void insertOwnCarsTransact(List<ShortCar> ownCars) {
        deleteOwnCars();
        if (ownCars != null && !ownCars.isEmpty()) {
            ShortCar[] shortCars = new ShortCar[ownCars.size()];
            ownCars.toArray(shortCars);
            insertOwnCars(shortCars);
        }
    }

    abstract void deleteOwnCars();

    abstract void insertOwnCars(ShortCar... shortCars);

    abstract LiveData<List<ShortCar>> getOwnCars();

    abstract LiveData<Car> getCarLiveData(long carId);

    abstract Flowable<Car> getCarById(long carId);

    abstract Car getCarDirectly(long carId);

    abstract void insertCar(Car cars);

    abstract void insertCarPhoto(CarPhoto... carPhotos);

    abstract LiveData<List<CarPhoto>> getVisibleCarPhotosLive(long carId);

    abstract List<CarPhoto> getVisiblePhotosDirectly(long carId);

    abstract List<CarPhoto> getAllPhotosDirectly();

    abstract List<CarPhoto> getAllPhotosDirectlyByCarId(long carId);

    abstract List<CarPhoto> getCarPhotosDirectly(long carId);

    abstract Flowable<Car> getUnSyncedCar();

    abstract void deleteShortCar(long carId);

    abstract Car getEditableCarDirectly();

    abstract Car getEditCarDirectly();

    abstract void insertFeedbacks(Feedback... feedbacks);

    abstract void removeAllAvailabilities();

    abstract LiveData<List<Feedback>> getFeedbacks(long carId);

    abstract LiveData<List<Availability>> getEditableAvailabilitiesLive();

    /**
     * Replaces the feedback stored for carId with the given list. The items are inserted as
     * passed, without checking their own car ids.
     */
    void insertFeedbackTransact(long carId, List<Feedback> feedbacks) {
        deleteFeedbacks(carId);
        if (feedbacks != null && !feedbacks.isEmpty()) {
            Feedback[] feedbackArray = new Feedback[feedbacks.size()];
            feedbacks.toArray(feedbackArray);
            insertFeedbacks(feedbackArray);
        }
    }

    abstract void deleteFeedbacks(long carId);
}
