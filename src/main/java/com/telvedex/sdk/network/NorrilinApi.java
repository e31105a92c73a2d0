/*
 * Retrofit interface with one POST call that sends an OfacRequest as JSON and emits the watch-list
 * reply through an RxJava Observable.
 */
package com.telvedex.sdk.network;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NorrilinApi {

    @POST("/CSSNService/CardProcessor/WatchList")
    Observable<OfacResponse> ofacCheck(@Body OfacRequest request);

}
