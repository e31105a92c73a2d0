package com.android.oskar.util;

import a.a.a_2;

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
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                a_2.b("File removed: %s", filePath);
                return true;
            } else {
                a_2.d("Unable to remove file: %s", filePath);
                return false;
            }
        } else {
            a_2.b("File not exists: %s", filePath);
            return false;
        }
    }
}
