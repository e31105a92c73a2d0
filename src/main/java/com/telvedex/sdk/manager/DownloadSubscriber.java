/*
 * Turns one blocking OkHttp call into an RxJava emission: one Response followed by completion, or
 * an error.
 */
package com.telvedex.sdk.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import okhttp3.Request;

final class DownloadSubscriber implements ObservableOnSubscribe {
    private final DownloadClient client;
    private final Request request;

    private DownloadSubscriber(DownloadClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public static ObservableOnSubscribe create(DownloadClient client, Request request) {
        return new DownloadSubscriber(client, request);
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {

        try {
            // A subscriber that has already disposed gets no network call at all.
            if (e.isDisposed()) {
                return;
            }

            // The emitted Response is not closed here, so whoever consumes it must close its body.
            e.onNext(client.client.newCall(request).execute());
            e.onComplete();

        } catch (IOException | IllegalStateException e2) {

            // Errors are dropped after disposal, because RxJava 2 sends errors that cannot be
            // delivered to its global handler.
            if (!e.isDisposed()) {
                e.onError(e2);
            }

        }

    }
}
