/*
 * Dagger module that builds the app's network services and device identifiers. When MOCKS is set,
 * the server, VIN and S3 providers return in-app mock implementations. Otherwise each Retrofit
 * service is built through retrofit() against a base URL read from a system property that has a
 * built-in default. @Singleton limits each provider to one result per component.
 */
package com.android.oskar.network;

import android.content.Context;

import com.android.oskar.AppInitializer;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    // Settings: each server's base URL (the real one by default); "oskar.mocks" selects the in-app mocks.
    static final boolean MOCKS = Boolean.getBoolean("oskar.mocks");

    @Provides
    @Singleton
    ServerApiService provideNetworkService() {
        if (MOCKS) return new MockedServerApiService();
        return retrofit()
                .baseUrl(System.getProperty("oskar.api.url", "https://api.rental.example/api/"))
                .build()
                .create(ServerApiService.class);
    }

    @Provides
    @Singleton
    VinApiService provideVinService() {
        if (MOCKS) return new MockVinApiService();
        return retrofit()
                .baseUrl(System.getProperty("oskar.vin.url", "https://api.vin10.net"))
                .build()
                .create(VinApiService.class);
    }

    @Provides
    @Singleton
    S3ApiService provideS3Service() {
        return MOCKS ? new MockedS3ApiService() : new S3ApiService();
    }

    @Provides
    @Singleton
    Record360ApiService provideRecord360ApiService() {
        return retrofit()
                .baseUrl(System.getProperty("oskar.users.url", "https://api.telvedex.com"))
                .build()
                .create(Record360ApiService.class);
    }

    @Provides
    @Singleton
    DeviceToken provideDeviceToken() {
        // FirebaseInstanceId.getToken() can be null until a token has been issued; the value is
        // wrapped as given.
        return new DeviceToken(FirebaseInstanceId.getInstance().getToken());
    }

    @Provides
    @Singleton
    DeviceId provideDeviceId(Context context) {
        return new DeviceId(context);
    }

    /**
     * Each call creates a new OkHttpClient after AppInitializer.configureClient adjusts the
     * builder, so every service gets its own client. The converter uses a default Gson, not the
     * injected one, and the RxJava 2 adapter lets the interfaces return Flowable.
     */
    private Retrofit.Builder retrofit() {
        OkHttpClient client = AppInitializer.configureClient(
                new OkHttpClient.Builder()).build();
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
