/*
 * Builds HTTP GET requests for file downloads and runs them as Observables that emit one Response.
 * Each instance owns its own OkHttp client with five-minute read and write timeouts that retries
 * on connection failure. Callers get a Request from buildDownloadRequest and pass it to download.
 * Nothing runs until subscription, and DownloadSubscriber then executes the call in a blocking way
 * on the subscribing thread.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadClient {

    OkHttpClient client;
    {
        // The client is created in an instance initializer, so each DownloadClient gets a separate
        // client; 300 seconds is five minutes.
        client = new OkHttpClient.Builder()
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public Observable<Response> download(Request downloadRequest) {

        // This is a cold Observable: each subscription executes the same request again.
        return Observable.create(DownloadSubscriber.create(this, downloadRequest));

    }

    public Request buildDownloadRequest(String acceptHeaders, String httpAuthToken, String fileUrl, String lastModified) {

        Timber.i("Creating download request for %s", fileUrl);

        Request.Builder requestBuilder = new Request.Builder()
                .url(fileUrl)
                .get();

        // A null argument leaves its header out, so a request with all three null is a plain GET
        // of fileUrl.
        if (acceptHeaders != null) {
            requestBuilder.addHeader("Accept", acceptHeaders);
        }

        if (httpAuthToken != null) {
            requestBuilder.addHeader("Authorization", httpAuthToken);
        }

        if (lastModified != null) {
            requestBuilder.addHeader("If-Modified-Since", lastModified);
        }

        // tagged with itself, which OkHttp before 3.11 did for every request: the callers read the requested URL from the tag
        Request downloadRequest = requestBuilder.build();
        // The tag is the untagged build, whose URL and headers equal those of the returned
        // request.
        downloadRequest = downloadRequest.newBuilder().tag(downloadRequest).build();

        return downloadRequest;

    }

}
