package com.android.oskar.error;

import timber.log.Timber;

import android.content.Context;

import io.reactivex.exceptions.CompositeException;

import java.net.SocketTimeoutException;
import java.util.Iterator;

/**
 * Base error the UI can show, holding a string resource that describe resolves, while subclasses
 * override describe for text built at runtime. The fromThrowable method maps a failure to one of
 * these: it passes such errors through, picks the first match inside an RxJava CompositeException,
 * and turns socket timeouts into a connection error.
 */
public class UiHandledException extends Exception {
    private final int messageResource;

    public UiHandledException(int messageResource) {
        this.messageResource = messageResource;
    }

    public String describe(Context context) {
        return context.getString(this.messageResource);
    }

    public static UiHandledException fromThrowable(Throwable throwable) {
        if (throwable instanceof UiHandledException) {
            return (UiHandledException) throwable;
        }
        if (throwable instanceof CompositeException) {
            Iterator<Throwable> it = ((CompositeException) throwable).getExceptions().iterator();
            while (it.hasNext()) {
                Throwable e = it.next();
                if (e instanceof UiHandledException) {
                    return (UiHandledException) e;
                }
            }
        } else if (throwable instanceof SocketTimeoutException) {
            return new ConnectionException();
        }
        Timber.e(throwable, "cant handle exception to UI");
        // When nothing maps, for example a CompositeException with no UI-handled entry, the caller
        // gets a RuntimeException and never null.
        throw new RuntimeException();
    }
}
