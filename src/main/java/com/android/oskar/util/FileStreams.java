package com.android.oskar.util;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

final class FileStreams {

    private FileStreams() {
    }

    // Removes the file and hands the subscriber whether it was removed.
    @SuppressWarnings("unchecked")
    static void emit(String filePath, Subscriber subscriber) {
        Flowable.fromCallable(RemoveFileCallable.forFile(filePath)).subscribe(subscriber);
    }
}
