/*
 * Prepares a car for editing. createEditableCar asks the repository to build an editable copy of
 * the given car and delivers it through the car live data that getCar exposes.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Car;
import com.android.oskar.data.CarRepository;

import javax.inject.Inject;

public class EditCarViewModel extends BaseViewModel {

    private final CarRepository carRepository;

    /**
     * Empty until createEditableCar succeeds.
     */
    private final MutableLiveData<Car> car = new MutableLiveData<>();

    @Inject
    EditCarViewModel(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    public LiveData<Car> getCar() {
        return car;
    }

    public void createEditableCar(long carId) {
        carRepository.createCarForEdit(carId).subscribe(
                CarLiveDataConsumer.create(car),
                EditCarErrorConsumer.create(this)
        );
    }

}
