/*
 * Callable that deletes the file at its stored path when called and returns a Boolean. It returns
 * true only if the file existed and was deleted, and false if it was missing or the delete failed;
 * each case is logged.
 */
package com.android.oskar.util;

import timber.log.Timber;

import java.io.File;
import java.util.concurrent.Callable;

final class RemoveFileCallable implements Callable {
    private final String filePath;

    private RemoveFileCallable(String filePath) {
        this.filePath = filePath;
    }

    public static Callable forFile(String filePath) {
        return new RemoveFileCallable(filePath);
    }

    @Override
    public Object call() throws Exception {
        // The path is checked only here, at call time.
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                Timber.d("File removed: %s", filePath);
                return true;
            } else {
                Timber.w("Unable to remove file: %s", filePath);
                return false;
            }
        } else {
            Timber.d("File not exists: %s", filePath);
            return false;
        }
    }
}
