package com.pspdfkit.framework;

import com.pspdfkit.framework.utilities.KeepAllowObfuscation;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

@edu.umd.cs.findbugs.annotations.SuppressWarnings(justification = "We know that we're synchonizing on a concurrent collection, still has to be done to keep other datastructures consistent.", value = "JLM_JSR166_UTILCONCURRENT_MONITORENTER")
public final class ListenerList<T> implements Iterable<T> {

    public final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    private final ChangeListener<T> changeListener;

    public ListenerList(final ChangeListener<T> changeListener) {
        this.changeListener = changeListener;
    }

    public ListenerList() {
        this(null);
    }

    /**
     * Adds a listener at the front of the list if it is not contained yet. The change listener is not called.
     * @param listener The new listener.
     */
    public final void addListener(final T listener) {
        AnnotationLists.requireNotNull(listener, "Listener may not be null.");
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(0, listener);
            }
        }
    }

    /**
     * Registers a listener if it was not registered already. Only adds the listener if it is not yet contained inside this list.
     * Calls the change listener if the list changed as a result of the call.
     * @param listener The new listener.
     */
    public final void registerListener(final T listener) {
        AnnotationLists.requireNotNull(listener, "Listener may not be null.");
        synchronized (listeners) {
            if (listeners.addIfAbsent(listener)) {
                notifyChanged();
            }
        }
    }

    /**
     * Removes a listener and calls the change listener if the list changed as a result of the call.
     * @param listener The listener to remove.
     */
    public final void removeListener(final T listener) {
        AnnotationLists.requireNotNull(listener, "Listener may not be null.");
        synchronized (listeners) {
            if (listeners.remove(listener)) {
                notifyChanged();
            }
        }
    }


    public final void clear() {
        synchronized (listeners) {
            if (!listeners.isEmpty()) {
                listeners.clear();
                notifyChanged();
            }
        }
    }

    @KeepAllowObfuscation
    public final boolean isEmpty() {
        return listeners.isEmpty();
    }

    @Override
    public final Iterator<T> iterator() {
        synchronized (listeners) {
            return listeners.iterator();
        }
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    public interface ChangeListener<T> {
        void onChanged();
    }
}
