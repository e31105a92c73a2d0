/*
 * Supplies a car's details, photos and rental rate to a detail screen. Car and photos are live
 * data taken straight from the repository by car id. The rate is fetched on demand by
 * fetchRentalRates and delivered through the rentalRate field.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Car;
import com.android.oskar.data.CarPhoto;
import com.android.oskar.data.CarRentalRate;
import com.android.oskar.data.CarRepository;

import java.util.List;

import javax.inject.Inject;

public class CarDetailsViewModel extends BaseViewModel {

    private final CarRepository carRepository;

    @Inject
    CarDetailsViewModel(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    /**
     * Stays empty until fetchRentalRates succeeds, and each later fetch replaces the value that
     * getRentalRate observers see.
     */
    private MutableLiveData<CarRentalRate> rentalRate = new MutableLiveData<>();

    public LiveData<Car> loadCar(long carId) {
        return this.carRepository.getCarLive(carId);
    }

    public LiveData<CarRentalRate> getRentalRate() {
        return this.rentalRate;
    }

    public LiveData<List<CarPhoto>> loadCarPhotos(long carId) {
        return this.carRepository.getCarPhotosLive(carId);
    }

    public void fetchRentalRates(long carId, String from, String until) {
        // The from and until strings go to the repository unchanged, and the error consumer is
        // given this view model.
        addDisposable(carRepository.getCarRentalRates(carId, from, until).subscribe(
                CarRentalRateValueConsumer.create(rentalRate),
                CarDetailsErrorConsumer.create(this))
        );
    }
}
