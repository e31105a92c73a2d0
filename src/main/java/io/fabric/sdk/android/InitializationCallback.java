/*
 * Callback for the outcome of an initialisation, with a shared no-op instance for callers that
 * need none.
 */
package io.fabric.sdk.android;

public interface InitializationCallback<T> {
    public static final InitializationCallback EMPTY = new Empty();

    void failure(Exception exc);

    void success(T t);

    public static class Empty implements InitializationCallback<Object> {
        /**
         * Private, so code outside this file can only use EMPTY.
         */
        private Empty() {
        }

        @Override
        public void success(Object obj) {
        }

        @Override
        public void failure(Exception exc) {
        }
    }
}
