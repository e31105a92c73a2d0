/*
 * Callable that performs a blocking HTTP GET: name is the request URL and key is the Authorization
 * header value, sent with a versioned JSON Accept header. call returns an Observable rather than
 * the value. That Observable carries the body text on a successful status, an error holding the
 * body text on other statuses, or the logged IOException on a network failure, so IO failures
 * never escape call itself.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import java.io.IOException;
import timber.log.Timber;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.Callable;

final class TemplateLookupCall implements Callable {
    private final String name;
    private final String key;

    private TemplateLookupCall(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public static Callable create(String name, String key) {
        return new TemplateLookupCall(name, key);
    }

    @Override
    public Object call() throws Exception {
        Observable<String> observable;
        try {
            Request request = new Request.Builder()
                    .url(name)
                    .addHeader("Authorization", key)
                    .addHeader("Accept", "application/json; version=1")
                    .build();
            // execute blocks the calling thread, and string() reads the whole body into memory.
            Response response = new OkHttpClient().newCall(request).execute();
            observable = response.isSuccessful()
                    ? Observable.just(response.body().string())
                    : Observable.error(new Throwable(response.body().string()));
        } catch (IOException e) {
            Timber.e(e);
            observable = Observable.error(e);
        }
        return observable;
    }
}
