package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class CurrentUserRepositoryLambda7 implements Function<String, Single<InsuranceInfo>> {
    private final ServerApiClient client;

    private CurrentUserRepositoryLambda7(ServerApiClient client) {
        this.client = client;
    }

    public static Function<String, Single<InsuranceInfo>> create(ServerApiClient client) {
        return new CurrentUserRepositoryLambda7(client);
    };
    @Override
    public Single<InsuranceInfo> apply(String currentToken) {
        return client.getInsuranceInfo(currentToken);
    };
}
