package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda30 implements Function<String, Single<RenterPaymentCard>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda30(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Single<RenterPaymentCard>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda30(client);
    };
    @Override
    public Single<RenterPaymentCard> apply(String currentToken) {
        return client.getRenterPaymentCard(currentToken);
    };
}
