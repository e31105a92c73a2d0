/*
 * Adds and removes fragments that have no container view, found later by their tag, each in its
 * own committed transaction.
 */
package com.pspdfkit.framework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Adds and removes headless fragments by tag.
 */
public final class FragmentUtils {

    private FragmentUtils() {}

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag, boolean allowStateLoss) {
        if (allowStateLoss) {
            // commitAllowingStateLoss still commits after the activity has saved its state, where
            // commit would throw; the change may then be lost if that state is restored.
            fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(fragment, tag).commit();
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        final Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Removal always tolerates state loss, and does nothing when no fragment has the tag.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
