package com.pspdfkit.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks user activity (touches) in an activity and tells the registered listeners about it; it is active while at
 * least one listener is registered.
 */
public final class ActivityEventController {

    /** A registration of interest in the activity's user events. */
    public static final class ActivityEventListener {
        long lastTouchDown;

        /** Time of the last touch down seen while registered, or 0. */
        public long getLastTouchDown() {
            return lastTouchDown;
        }
    }

    /** Whether the controller is tracking events. */
    public static final class State {
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }

    final List<ActivityEventListener> listeners = new CopyOnWriteArrayList<>();
    final State state = new State();

    void activate() {
        state.active = true;
    }

    void removeListener(ActivityEventListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            state.active = false;
        }
    }

    /** Called on every touch down in the activity's page views. */
    public void onTouchDown() {
        if (!state.active) {
            return;
        }
        final long now = System.currentTimeMillis();
        for (ActivityEventListener listener : listeners) {
            listener.lastTouchDown = now;
        }
    }
}
