/*
 * Retrofit interface for the main backend, covering user login, creation and lookup, asset lookup
 * by reference number, transaction create and update, upload-URL requests and support-log posts.
 * Except for login and createUser, every call takes its Authorization header value from the
 * caller. Calls returning Response<ResponseBody> leave the status and raw body to the caller; the
 * converter decodes the others into typed objects.
 */
package com.telvedex.sdk.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Record360Api {

    /*
     * User Services
     */
    @POST("users/authenticate")
    Observable<UserResponse> login(@Body UserRequest userRequest);

    @POST("users")
    Observable<UserResponse> createUser(@Body CreateUserRequest userRequest);

    @GET("users/{userId}")
    Observable<UserResponse> getUser(@Header("Authorization") String authToken, @Path("userId") String userId);

    /*
     * Transaction Services
     */
    @POST("assets")
    Observable<AssetResponse> getAssetForReferenceNumber(@Header("Authorization") String authToken,
                                                             @Body AssetRequest data);

    /**
     * Returns the raw Response so callers can read the HTTP status and body themselves; the update
     * call PUTs the same body type to the transaction's id.
     */
    @POST("transactions")
    Observable<Response<ResponseBody>> createTransaction(@Header("Authorization") String authToken,
                                                         @Body TransactionPostRequest transactionRequest);

    @PUT("transactions/{transactionId}")
    Observable<Response<ResponseBody>> updateTransaction(@Header("Authorization") String authToken,
                                                         @Path("transactionId") String transactionId,
                                                         @Body TransactionPostRequest transactionRequest);

    @GET("users/uploads/{fileUUID}")
    Observable<FileUrlResponse> getUrlForLogFile(@Header("Authorization") String authToken,
                                                 @Path("fileUUID") String uuidString);

    /**
     * The path order is nonce then file UUID, although the Java parameters list the UUID first;
     * Retrofit binds path values by name, not by position.
     */
    @GET("users/uploads/{nonce}/{fileUUID}")
    Observable<FileUrlResponse> getUrlForFileWithNonce(@Header("Authorization") String authToken,
                                                       @Path("fileUUID") String uuidString,
                                                       @Path("nonce") String nonce);

    /**
     * Posts a LogPostRequest under the given device id, pairing an uploaded file id with a note.
     */
    @POST("devices/{deviceId}/log")
    Observable<Response<ResponseBody>> uploadSupportLog(@Header("Authorization") String authToken,
                                                        @Path("deviceId") String deviceId,
                                                        @Body LogPostRequest logPostRequest);
}
