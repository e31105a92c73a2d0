/*
 * Function that, given the current user, sends the captured car and list to the server, editing an
 * existing car or adding a new one.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class CarRepositoryLambda42 implements Function {
    private final CarRepository repository;
    private final Car car;
    private final List list;

    private CarRepositoryLambda42(CarRepository carRepository, Car car, List list) {
        this.repository = carRepository;
        this.car = car;
        this.list = list;
    }

    public static Function create(CarRepository carRepository, Car car, List list) {
        return new CarRepositoryLambda42(carRepository, car, list);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        CurrentUser user = (CurrentUser) obj;
        // A positive id marks a car the server already knows: id 12 calls editCar, while id 0 or
        // any negative id calls addCar. Both calls use the user's token and id.
        return this.car.id > 0 ? this.repository.apiClient.editCar(user.accessToken, user.id, this.car, this.list) : this.repository.apiClient.addCar(user.accessToken, user.id, this.car, this.list);
    }
}
