/*
 * Reactive Streams publisher that keeps one file path and answers every subscribe call by passing
 * that path and the subscriber to FileStreams.emit.
 */
package com.android.oskar.util;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

final class DeleteFilePublisher implements Publisher {
    private final String filePath;

    private DeleteFilePublisher(String filePath) {
        this.filePath = filePath;
    }

    public static Publisher forFilePath(String filePath) {
        return new DeleteFilePublisher(filePath);
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        FileStreams.emit(filePath, subscriber);
    }
}
