/*
 * Function that sends a list to the server as availabilities for one car, using the token and car
 * id fixed at creation.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class CarRepositoryLambda16 implements Function {
    private final CarRepository repository;
    private final String token;
    private final long carId;

    private CarRepositoryLambda16(CarRepository carRepository, String token, long carId) {
        this.repository = carRepository;
        this.token = token;
        this.carId = carId;
    }

    public static Function create(CarRepository carRepository, String token, long carId) {
        return new CarRepositoryLambda16(carRepository, token, carId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the list varies per call; the token captured at creation is reused, so a token that
        // has changed since then is not picked up here.
        return this.repository.apiClient.saveAvailabilities(this.token, this.carId, (List) obj);
    }
}
