/*
 * Turns a token string into the driver license Flowable from ServerApiClient.getDriverLicense,
 * packaged as an RxJava Function that is built through the static create factory.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda3 implements Function<String, Flowable<DriverLicense>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda3(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Flowable<DriverLicense>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda3(client);
    };
    /**
     * Subscription, retries and failures are left to the returned Flowable, because this method
     * only delegates the call.
     */
    @Override
    public Flowable<DriverLicense> apply(String currentToken) {
        return client.getDriverLicense(currentToken);
    };
}
