package com.pspdfkit.framework;

import java.util.LinkedList;

/**
 * Object pool to reuse expensive object rather then having to create new objects all the time.
 */
public final class ObjectPool<T extends Poolable> {
    public final LinkedList<T> items = new LinkedList<>();

    public T acquire(final Factory<T> converterFactory) {
        if (!items.isEmpty()) {
            return items.pop();
        }
        return converterFactory.create();
    }

    public void release(T converter) {
        converter.reset();

        // Keep a limited number of objects in the pool.
        while (items.size() > 3) {
            items.pop();
        }
        items.push(converter);
    }

    /**
     * Factory used to create new instances for the object pool.
     */
    public interface Factory<T> {
        /**
         * Create a new instance of the object to be pooled.
         *
         * @return Newly created object.
         */
        T create();
    }
}
