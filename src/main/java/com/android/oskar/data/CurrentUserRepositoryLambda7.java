/*
 * Adapts ServerApiClient.getInsuranceInfo to an RxJava Function that maps a token string to the
 * insurance Flowable, with instances obtained through create.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda7 implements Function<String, Flowable<InsuranceInfo>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda7(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Flowable<InsuranceInfo>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda7(client);
    };
    /**
     * Only delegates to the client, so subscription timing and errors belong to the returned
     * Flowable.
     */
    @Override
    public Flowable<InsuranceInfo> apply(String currentToken) {
        return client.getInsuranceInfo(currentToken);
    };
}
