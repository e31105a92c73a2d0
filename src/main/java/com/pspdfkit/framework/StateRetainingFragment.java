/*
 * Keeps a saved Bundle until a StateCallback accepts it, so the state outlives periods with no
 * listener attached. onSaveInstanceState folds any unrestored bundle into the new one, lets the
 * listener add its own data, and holds the result as pending. onCreate and setStateListener each
 * offer a pending bundle to the listener.
 */
package com.pspdfkit.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that holds a retained object and keeps its saved state until a state listener restores it.
 *
 * Use with {@link FragmentStateHelper}.
 */
public final class StateRetainingFragment extends Fragment {

    public Object retainedState;
    public boolean created;

    private StateCallback stateListener;
    private Bundle pendingState;

    public StateRetainingFragment() {}

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instance retention is turned on only when an object is held and this fragment has no
        // parent fragment.
        if (retainedState != null) {
            if (getParentFragment() == null) {
                setRetainInstance(true);
            }
        }

        if (savedInstanceState != null) {
            applyState(savedInstanceState);
        }
        created = true;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Store the saved state for later.
        if (pendingState != null) {
            outState.putAll(pendingState);
        }
        if (stateListener != null) {
            stateListener.saveState(outState);
        }
        // The saved bundle stays pending even after a listener wrote it, so the next listener that
        // is set will be asked to restore it.
        pendingState = outState;
    }

    /**
     * Sets the current state listener in order to get notified when state changes.
     */
    public final void setStateListener(final StateCallback stateListener) {
        this.stateListener = stateListener;
        // Check if we are having an old state lying around.
        if (pendingState != null) {
            applyState(pendingState);
        }
    }

    /**
     * Restores the provided state to this fragment.
     */
    private void applyState(final Bundle pendingState) {
        this.pendingState = pendingState;
        if (stateListener != null) {
            final boolean result = stateListener.restoreState(pendingState);

            // A false result keeps the bundle pending for a later listener.
            if (result) {
                this.pendingState = null;
            }
        }
    }
}
