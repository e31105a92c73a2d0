/*
 * Gives callers plain string lists of vehicle years, makes and models. Each call passes a fixed
 * key to VinApiService, maps the typed response through ResponseMapper::map, and reports failures
 * to NetworkErrorHandler.
 */
package com.android.oskar.network;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class VinApiClient {
    private final VinApiService service;
    private final NetworkErrorHandler handler;

    @Inject
    VinApiClient(VinApiService service, NetworkErrorHandler handler) {
        this.service = service;
        this.handler = handler;
    }

    public Flowable<List<String>> getYears() {
        // doOnError lets the handler see a failure without swallowing it, so the subscriber still
        // receives the error.
        return service.getYears("YOUR_VIN_API_KEY")
                .map(ResponseMapper::map)
                .doOnError(handler::onError);
    }

    public Flowable<List<String>> getMakes(String year) {
        return service.getMakes("YOUR_VIN_API_KEY", year)
                .map(ResponseMapper::map)
                .doOnError(handler::onError);
    }

    /**
     * The model lookup needs both the year and the make, which are forwarded as query values.
     */
    public Flowable<List<String>> getModels(String year, String make) {
        return service.getModels("YOUR_VIN_API_KEY", year, make)
                .map(ResponseMapper::map)
                .doOnError(handler::onError);
    }
}
