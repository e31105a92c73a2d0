/*
 * Wraps RemoveFileCallable in a Flowable, which runs it on each subscription and emits its result.
 */
package com.android.oskar.util;

import io.reactivex.Flowable;

public class FileDeleter {
    public static Flowable<Boolean> deleteFileAsync(String filePath) {
        return Flowable.fromCallable(RemoveFileCallable.forFile(filePath));
    }
}
