/*
 * Function that turns an incoming string into the result of getOwnCars on the server API client
 * captured at creation.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.functions.Function;

final class CarRepositoryLambda24 implements Function {
    private final ServerApiClient client;

    private CarRepositoryLambda24(ServerApiClient serverApiClient) {
        this.client = serverApiClient;
    }

    public static Function create(ServerApiClient serverApiClient) {
        return new CarRepositoryLambda24(serverApiClient);
    }

    @Override
    public Object apply(Object obj) {
        // The string is the sole argument to getOwnCars, and whatever that call returns goes
        // downstream unchanged.
        return this.client.getOwnCars((String) obj);
    }
}
