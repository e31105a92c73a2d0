/*
 * Retrofit interface for two user calls. Each posts a typed Record360UserRequest with
 * caller-supplied headers and emits a Record360AuthResponse through a Flowable, with paths
 * resolved against the base URL set in NetworkModule.
 */
package com.android.oskar.network;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface Record360ApiService {

    @POST("api/users")
    Flowable<Record360AuthResponse> createUser(@HeaderMap Map<String, String> headers,
            @Body Record360UserRequest<Record360UserRequest.CreateUserBody> body);

    @POST("api/users/authenticate")
    Flowable<Record360AuthResponse> loginUser(@HeaderMap Map<String, String> headers,
            @Body Record360UserRequest<Record360UserRequest.LoginUserBody> body);
}
