/*
 * Wraps the S3 upload and delete streams, logging any error through Timber before it travels on to
 * subscribers.
 */
package com.android.oskar.network;

import timber.log.Timber;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class S3ApiClient {
    private final S3ApiService service;

    @Inject
    S3ApiClient(S3ApiService service) {
        this.service = service;
    }

    /**
     * doOnError only observes the error, so subscribers still receive it.
     */
    public Flowable<String> uploadImage(String filePath) {
        return service.uploadFile(filePath)
                .doOnError(this::onError);
    }

   final void onError(Throwable throwable) {
        Timber.e(throwable);
   }

   public Flowable<Boolean> removeImage(String fileUrl) {
        return service.removeFile(fileUrl)
                .doOnError(Timber::e);
   }
}
