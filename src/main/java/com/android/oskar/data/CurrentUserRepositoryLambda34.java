package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda34 implements Function<String, Single<StripeLoginLink>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda34(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Single<StripeLoginLink>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda34(client);
    };
    @Override
    public Single<StripeLoginLink> apply(String currentToken) {
        return client.stripeLoginLink(currentToken);
    };
}
