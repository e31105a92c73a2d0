/*
 * Delayed task that CarLocationsFragment.onResume posts; when it runs it calls
 * ViewUtils.showKeyboard on the fragment's search field.
 */
package com.android.oskar.ui.fragment;

import com.android.oskar.util.ViewUtils;

final class HideKeyboardRunnable implements Runnable {

    private final CarLocationsFragment fragment;

    private HideKeyboardRunnable(CarLocationsFragment host) {
        fragment = host;
    }

    public static Runnable create(CarLocationsFragment host) {
        return new HideKeyboardRunnable(host);
    }

    @Override
    public void run() {
        ViewUtils.showKeyboard(this.fragment.searchText);
    }
}
