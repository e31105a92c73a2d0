package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda25 implements Function<String, Single<RenterPaymentCard>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda25(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Single<RenterPaymentCard>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda25(client);
    };
    @Override
    public Single<RenterPaymentCard> apply(String currentToken) {
        return client.getRenterPaymentCard(currentToken);
    };
}
