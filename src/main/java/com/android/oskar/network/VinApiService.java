/*
 * Retrofit endpoints for the vehicle taxonomy lookups. Each path fixes the type in its own query
 * string, and Retrofit appends key, year and make after it.
 */
package com.android.oskar.network;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VinApiService {
    @GET("vehicles/taxonomy/direct/?type=year")
    Flowable<VinYearResponse> getYears(@Query("key") String apiKey);

    @GET("vehicles/taxonomy/direct/?type=make")
    Flowable<VinMakeResponse> getMakes(@Query("key") String apiKey, @Query("year") String year);

    @GET("vehicles/taxonomy/direct/?type=model")
    Flowable<VinModelResponse> getModels(@Query("key") String apiKey, @Query("year") String year, @Query("make") String make);
}
