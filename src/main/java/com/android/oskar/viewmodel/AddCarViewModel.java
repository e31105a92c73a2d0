/*
 * Drives the add/edit car screen: fills cascading year, make and model lists from the search
 * repository, holds the car being edited, and validates and saves it through the car repository.
 * The car field is set only by onEditableCar, after loadEditableCar's request returns, so saveCar,
 * saveCarDetails, getCarId and addLocalPhoto need that step first because they read car directly.
 * Results reach the screen only as LiveData posts, and failures go through postError.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Car;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.SearchRepository;
import com.android.oskar.data.Transmission;
import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCarViewModel extends BaseViewModel {

    private final SearchRepository searchRepository;
    private final CarRepository carRepository;

    private final MutableLiveData<CarLocation> locationLive = new MutableLiveData<>();
    final MutableLiveData<List<String>> yearsLive;
    final MutableLiveData<List<String>> makesLive;
    final MutableLiveData<List<String>> modelsLive;
    private final MutableLiveData<Car> savedCarLive;
    final MutableLiveData<Car> editableCarLive;
    /**
     * One mutable car object shared by the save methods, which copy form values into it before
     * handing it to the repository.
     */
    Car car;

    @Inject
    AddCarViewModel(SearchRepository searchRepository,
                    CarRepository carRepository) {
        yearsLive = new MutableLiveData<>();
        makesLive = new MutableLiveData<>();
        modelsLive = new MutableLiveData<>();
        savedCarLive = new MutableLiveData<>();
        editableCarLive = new MutableLiveData<>();
        this.searchRepository = searchRepository;
        this.carRepository = carRepository;
    }

    public LiveData<CarLocation> getLocationLive() {
        return locationLive;
    }

    public LiveData<List<String>> getYears() {
        return yearsLive;
    }

    public LiveData<List<String>> getMakes() {
        return makesLive;
    }

    public LiveData<List<String>> getModels() {
        return modelsLive;
    }

    public LiveData<Car> getSavedCar() {
        return savedCarLive;
    }

    public LiveData<List<CarPhoto>> getCarPhotos(long carId) {
        return carRepository.getCarPhotosLive(carId);
    }

    public LiveData<Car> getEditableCar() {
        return editableCarLive;
    }

    /**
     * Clears the year list right away so the screen shows no stale entries while the request runs.
     */
    public void loadYears() {
        yearsLive.postValue(new ArrayList<>());
        searchRepository.getYears()
            .subscribe(AddCarListHandler.create(this), this::postError);
    }

    /**
     * A new year list also empties makes and models, since both depend on the chosen year.
     */
    void handleList(List years) {
        yearsLive.postValue(years);
        makesLive.postValue(new ArrayList<>());
        modelsLive.postValue(new ArrayList<>());
    }

    public void loadMakes(String year) {
        makesLive.postValue(new ArrayList<>());
        searchRepository.getMakes(year)
            .subscribe(AddCarResultConsumer.create(this), this::postError);
    }

    /**
     * A new make list invalidates any loaded models, so models are emptied too.
     */
    void postMakes(List makes) {
        makesLive.postValue(makes);
        modelsLive.postValue(new ArrayList<>());
    }

    /**
     * Models depend on both year and make and nothing depends on them, so the result is posted
     * directly.
     */
    public void loadModels(String year, String make) {
        modelsLive.postValue(new ArrayList<>());
        searchRepository.getModels(year, make)
            .subscribe(modelsLive::postValue, this::postError);
    }

    public void saveCar(boolean fromRegistration, String year, String make, String model,
                        Odometer odometer, Transmission transmission, String color, String plateNumber,
                        String vin, CarClass carClass, int carPhotosCount) {

        // Checks run in this order and only the first failure is reported, so a missing location
        // hides every other error. Odometer, transmission and car class are not checked.
        FieldValidator.ValidationResult validationResult = FieldValidator.create()
            .validateCarLocation(car.carLocation)
            .validateCarYear(year)
            .validateCarMake(make)
            .validateCarModel(model)
            .validateColor(color)
            .validatePlateNumber(plateNumber)
            .validateVin(vin)
            .validatePhotoCount(carPhotosCount)
            .getResult();

        // Form values are copied into car only after validation passes, so a rejected save leaves
        // the car unchanged.
        if (validationResult.isValid()) {
            car.year = year;
            car.make = make;
            car.model = model;
            car.odometer = odometer;
            car.transmission = transmission;
            car.color = color;
            car.license = plateNumber;
            car.vin = vin;
            car.carClass = carClass;
            // The registration flow and the edit flow use different repository calls; both post
            // the saved car to savedCarLive.
            if (fromRegistration) {
                carRepository.saveRegistrationCar(car)
                    .subscribe(savedCarLive::postValue, this::postError);
            } else {
                carRepository.addEditableCar(car)
                    .subscribe(savedCarLive::postValue, this::postError);
            }
        } else {
            postError(new ValidationException(validationResult));
        }
    }

    public long getCarId() {
        return car.id;
    }

    public void loadEditableCar() {
        carRepository.getEditableCar()
            .subscribe(AddCarConsumer.create(this), this::postError);
    }

    /**
     * Static helper that takes the view model explicitly; stores the loaded car for later saves
     * and publishes it to observers.
     */
    static void onEditableCar(AddCarViewModel model, Car editableCar) {
        model.car = editableCar;
        model.editableCarLive.postValue(editableCar);
    }

    /**
     * Copies form values with no validation and saves them locally; nothing is posted back, so
     * observers see no result.
     */
    public void saveCarDetails(String year, String make, String model, Odometer odometer, Transmission transmission,
                               String color, String plateNumber, String vin, CarClass carClass) {
        car.year = year;
        car.make = make;
        car.model = model;
        car.odometer = odometer;
        car.transmission = transmission;
        car.color = color;
        car.license = plateNumber;
        car.vin = vin;
        car.carClass = carClass;

        carRepository.saveCarLocally(car);
    }

    public void markPhotoForRemoval(CarPhoto carPhoto) {
        carRepository.markPhotoForRemoval(carPhoto);
    }

    /**
     * Attaches the photo path to the id of the current car.
     */
    public void addLocalPhoto(String path) {
        carRepository.addLocalPhoto(car.id, path);
    }
}
