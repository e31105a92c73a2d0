/*
 * Each service gets its own OkHttpClient whose interceptor stamps fixed headers onto every
 * request, then goes through the shared create() step that normalises the base URL and adds Gson
 * and RxJava2 support. Keys and URLs are read from system properties when the service is built, so
 * a property changed later only takes effect in a newly built service.
 */
package com.telvedex.sdk.network;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.telvedex.sdk.Record360SDK;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the SDK: its own API (with the device id), the recall lookup (with its token) and
 * the OFAC watch-list check (with the licence key). The base URLs and keys are settings (system properties).
 */
public final class ApiClientFactory {

    /**
     * These constants are property names looked up with System.getProperty, not the values
     * themselves.
     */
    public static final String RECALL_BASE_URL = "com.telvedex.sdk.recallBaseUrl";
    public static final String RECALL_TOKEN = "com.telvedex.sdk.recallToken";
    public static final String OFAC_BASE_URL = "com.telvedex.sdk.ofacBaseUrl";
    public static final String OFAC_LICENSE_KEY = "com.telvedex.sdk.ofacLicenseKey";

    private ApiClientFactory() {
    }

    /**
     * Sets Device-Id and Accept on every request, replacing any existing headers of those names;
     * the base URL comes from Record360SDK.baseUrl.
     */
    public static <T> T createDeviceService(Class<T> service, Gson gson, String deviceId) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("Device-Id", deviceId)
                            .header("Accept", "application/json")
                            .build();
                    return chain.proceed(request);
                })
                .build();
        return create(service, gson, Record360SDK.baseUrl, client);
    }

    public static <T> T createTokenService(Class<T> service, Gson gson) {
        // Read once here, so requests keep this token even if the property changes afterwards.
        String token = System.getProperty(RECALL_TOKEN, "");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Token " + token)
                        .build()))
                .build();
        // Falls back to a built-in host when the property is unset.
        return create(service, gson, System.getProperty(RECALL_BASE_URL, "https://recall-lookup.example"), client);
    }

    public static <T> T createLicensedService(Class<T> service, Gson gson) {
        String licenseKey = System.getProperty(OFAC_LICENSE_KEY, "");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "LicenseKey " + licenseKey)
                        .build()))
                .build();
        return create(service, gson, System.getProperty(OFAC_BASE_URL, "https://connect-services.example"), client);
    }

    /**
     * The Gson converter maps bodies with the caller's Gson, and the RxJava2 adapter lets service
     * methods return Rx types.
     */
    private static <T> T create(Class<T> service, Gson gson, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
