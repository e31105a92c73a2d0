/*
 * Wraps ServerApiClient.getRenterPaymentCard in an RxJava Function that maps a current token to
 * the client's String Flowable.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda30 implements Function<String, Flowable<String>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda30(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Flowable<String>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda30(client);
    };
    /**
     * The token goes through as it is, and the result is the client's Flowable without any extra
     * operators attached here.
     */
    @Override
    public Flowable<String> apply(String currentToken) {
        return client.getRenterPaymentCard(currentToken);
    };
}
