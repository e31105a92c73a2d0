/*
 * Adapts ServerApiClient.getRenterPaymentCard to an RxJava Function, so that a stream of token
 * strings can be mapped onto the payment card lookup.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda25 implements Function<String, Flowable<String>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda25(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Flowable<String>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda25(client);
    };
    /**
     * Passes the token straight to the client and returns the client's Flowable as it is, with no
     * caching or error handling here.
     */
    @Override
    public Flowable<String> apply(String currentToken) {
        return client.getRenterPaymentCard(currentToken);
    };
}
