/*
 * Defines a callback for a response made of raw bytes, an HTTP status code, an error flag and an
 * error message; CppProxy forwards each call through JNI to a native object named by a handle and
 * frees that object once.
 */
package com.pspdfkit.framework.jni;

public abstract class NativeResponseCallback {
    public abstract void didReceiveResponse(byte[] data, int httpResponseCode, boolean errored, String errorString);

    // Forwards calls to an implementation living on the native side.
    public static final class CppProxy extends NativeResponseCallback
    {
        private final long nativeRef;
        /**
         * Only the first of destroy or finalize sees false from getAndSet, so nativeDestroy runs
         * at most once, even across threads.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle addresses no native object, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public final void didReceiveResponse(byte[] data, int httpResponseCode, boolean error, String errorString)
        {
            // Checked only when assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_didReceiveResponse(this.nativeRef, data, httpResponseCode, error, errorString);
        }
        private native void native_didReceiveResponse(long nativeRef, byte[] data, int httpResponseCode, boolean error, String errorString);

        private native void nativeDestroy(long nativeRef);
    }
}
