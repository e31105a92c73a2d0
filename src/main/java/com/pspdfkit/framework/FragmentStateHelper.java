/*
 * Manages one StateRetainingFragment under a tag in a FragmentManager. attach finds or creates the
 * fragment and adds it, refreshListener reconnects the listener to an existing fragment, and
 * detach removes it.
 */
package com.pspdfkit.framework;

import android.support.v4.app.FragmentManager;

/**
 * Adds a {@link StateRetainingFragment} under the given tag and connects it with a state listener.
 *
 * The intended usage of this is:
 *
 * <pre>
 * helper = new FragmentStateHelper(getFragmentManager(), TAG);
 * helper.attach();
 * helper.refreshListener();
 * helper.detach();
 * </pre>
 */
public final class FragmentStateHelper {
    public final FragmentManager fragmentManager;

    public final String tag;

    private final StateCallback listener;

    public FragmentStateHelper(final FragmentManager fragmentManager, final String tag, final StateCallback listener) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.listener = listener;
    }

    public FragmentStateHelper(final FragmentManager fragmentManager, final String tag) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        // Without a listener, attach sets a null StateCallback, so any pending state stays
        // unrestored.
        listener = null;
    }

    public final void attach() {
        StateRetainingFragment state = (StateRetainingFragment)fragmentManager.findFragmentByTag(tag);
        if (state == null) {
            state = new StateRetainingFragment();
        }
        // The listener is set before the fragment is added, and setting it already offers any
        // pending bundle to the listener.
        state.setStateListener(listener);
        FragmentUtils.addFragment(fragmentManager, state, tag, true);
    }

    public final void refreshListener() {
        StateRetainingFragment state = (StateRetainingFragment)fragmentManager.findFragmentByTag(tag);
        // Does nothing when no fragment has the tag.
        if (state != null) {
            state.setStateListener(listener);
        }
    }

    public final void detach() {
        FragmentUtils.removeFragment(fragmentManager, tag);
    }
}
