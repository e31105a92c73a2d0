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

    @Provides
    @Singleton
    ServerApiService provideNetworkService() {
        return retrofit()
                .baseUrl("https://api.rental.example/api/")
                .build()
                .create(ServerApiService.class);
    }

    @Provides
    @Singleton
    VinApiService provideVinService() {
        return retrofit()
                .baseUrl("https://api.vin10.net")
                .build()
                .create(VinApiService.class);
    }

    @Provides
    @Singleton
    S3ApiService provideS3Service() {
        return new S3ApiService();
    }

    @Provides
    @Singleton
    Record360ApiService provideRecord360ApiService() {
        return retrofit()
                .baseUrl("https://api.telvedex.com")
                .build()
                .create(Record360ApiService.class);
    }

    @Provides
    @Singleton
    DeviceToken provideDeviceToken() {
        return new DeviceToken(FirebaseInstanceId.getInstance().getToken());
    }

    @Provides
    @Singleton
    DeviceId provideDeviceId(Context context) {
        return new DeviceId(context);
    }

    private Retrofit.Builder retrofit() {
        OkHttpClient client = AppInitializer.configureClient(
                new OkHttpClient.Builder()).build();
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
