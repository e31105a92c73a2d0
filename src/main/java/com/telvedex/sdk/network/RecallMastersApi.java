/*
 * Retrofit interface with one GET call that puts the VIN into the path, asks for JSON format and
 * emits a RecallResponse through RxJava.
 */
package com.telvedex.sdk.network;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RecallMastersApi {

    @GET("api/v1/lookup/{vin}/?format=json")
    Observable<RecallResponse> recallCheck(@Path("vin") String vin);

}
