/*
 * Abstract callbacks for reporting progress as current of total, completion with a success flag
 * and message, categorized errors, and a boolean cancellation query.
 */
package com.pspdfkit.framework.jni;

public abstract class NativeProcessorDelegate {
    public abstract void progress(int current, int total);

    public abstract void completion(boolean success, String message);

    public abstract void error(NativeProcessorErrorType errorType, String message);

    public abstract boolean isCanceled();
}
