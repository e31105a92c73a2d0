package com.pspdfkit.framework;

/**
 * An item that knows how to reset itself.
 */
public interface Poolable {
    /**
     * Reset the object to its initial state.
     */
    void reset();
}
