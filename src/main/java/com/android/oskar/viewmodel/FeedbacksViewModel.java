/*
 * Provides the live list of feedback for one car, taken directly from the car repository by car
 * id, with no state of its own.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.LiveData;

import com.android.oskar.data.CarRepository;
import com.android.oskar.data.Feedback;

import java.util.List;

import javax.inject.Inject;

public class FeedbacksViewModel extends BaseViewModel {

    private final CarRepository carRepository;

    @Inject
    FeedbacksViewModel(CarRepository carRepository) {
        this.carRepository = carRepository;
    }

    public LiveData<List<Feedback>> loadFeedbacks(long carId) {
        return this.carRepository.getFeedbacksLive(carId);
    }
}
