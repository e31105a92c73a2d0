package com.pspdfkit.framework;

import android.os.Bundle;

/**
 * Fragment state listener that gets called back when state changes.
 */
public interface StateCallback {

    /**
     * This method is called when a fragment is asked to save its state.
     * @param state The bundle to save state into.
     */
    public void saveState(final Bundle state);

    /**
     * This method is used to restore the state of a fragment.
     * @param state The state fragment.
     * @return Return true to indicate restoring the state was successful.
     */
    public boolean restoreState(final Bundle state);
}
