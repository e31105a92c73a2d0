/*
 * Immutable result of a native operation: an error flag plus an error message, read through
 * getters and shown by a readable toString.
 */
package com.pspdfkit.framework.jni;

public final class NativeResult {
    /* package-local */ final boolean mHasError;
    /* package-local */ final String mErrorString;
    public NativeResult(boolean hasError,
                 String errorString) {
        this.mHasError = hasError;
        this.mErrorString = errorString;
    }

    public final boolean getHasError() {
        return mHasError;
    }

    public final String getErrorString() {
        return mErrorString;
    }

    /**
     * String concatenation prints a null message as the text null.
     */
    public final String toString() {
        return "NativeResult{" +
            "mHasError=" + mHasError + "," +
            "mErrorString=" + mErrorString +
        "}";
    }
}
