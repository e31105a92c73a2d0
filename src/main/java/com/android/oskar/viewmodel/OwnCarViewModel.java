/*
 * Lists the cars the user owns and deletes them. The list is the repository's live data, and
 * deleteCar requests deletion and reports through deleteResult. clearLocalCarData only asks the
 * repository to drop its local car data and reports nothing.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CarRepository;
import com.android.oskar.data.ShortCar;

import java.util.List;

import javax.inject.Inject;

public class OwnCarViewModel extends BaseViewModel {

    private final CarRepository carRepository;

    private final MutableLiveData<Object> deleteResult = new MutableLiveData<>();

    @Inject
    OwnCarViewModel(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    public LiveData<List<ShortCar>> getOwnCars() {
        return carRepository.getOwnCarsLive();
    }

    public LiveData<Object> getDeleteResult() {
        return this.deleteResult;
    }

    public void deleteCar(long id) {
        carRepository.deleteCar(id).subscribe(
                ObjectLiveDataConsumer6.create(deleteResult),
                OwnCarErrorConsumer.create(this)
        );
    }

    public void clearLocalCarData() {
        carRepository.removeLocalCarData();
    }
}
