package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda32 implements Function<String, Single<RemovePaymentCardResponse>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda32(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Single<RemovePaymentCardResponse>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda32(client);
    };
    @Override
    public Single<RemovePaymentCardResponse> apply(String currentToken) {
        return client.removeRenterPaymentCard(currentToken);
    };
}
