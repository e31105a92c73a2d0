/*
 * Maps a current token to the Flowable of ServerApiClient.removeRenterPaymentCard, exposed as an
 * RxJava Function whose only entry point is the static create method.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda32 implements Function<String, Flowable<Object>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda32(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Flowable<Object>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda32(client);
    };
    /**
     * The Object element type comes straight from the client call, and nothing here inspects or
     * converts what it emits.
     */
    @Override
    public Flowable<Object> apply(String currentToken) {
        return client.removeRenterPaymentCard(currentToken);
    };
}
