/*
 * Holds a value that may be null; isNull tells whether it is.
 */
package com.pspdfkit.framework;

public final class Optional<T> {
    public final T value;

    public Optional(T value) {
        this.value = value;
    }

    public final boolean isNull() {
        return this.value == null;
    }
}
