/*
 * Builds a FullCarModel from an AddCarResponse, combining the Car and List captured at creation
 * with the carId the response returns. Each factory call makes a new instance holding its own car
 * and list.
 */
package com.android.oskar.network;

import com.android.oskar.data.Car;
import com.android.oskar.data.FullCarModel;

import io.reactivex.functions.Function;

import java.util.List;

final class ServerApiClientLambda29 implements Function {
    private final Car car;
    private final List list;

    private ServerApiClientLambda29(Car car, List list) {
        this.car = car;
        this.list = list;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // The same carId is used for the model and for ResponseMapper.mapCarPhotosFromUrl, which
        // also receives the captured list. The last argument to create is always null.
        return FullCarModel.create(this.car, ((AddCarResponse) obj).carId, ResponseMapper.mapCarPhotosFromUrl(((AddCarResponse) obj).carId, this.list), null);
    }

    public static Function lambdaFactory$(Car car, List list) {
        return new ServerApiClientLambda29(car, list);
    }
}
