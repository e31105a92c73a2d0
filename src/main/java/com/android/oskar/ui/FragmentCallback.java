/*
 * Lets a fragment report it is done or ask its host to show another fragment.
 */
package com.android.oskar.ui;

import android.support.v4.app.Fragment;

public interface FragmentCallback {
    void onDone();
    void showFragment(Fragment fragment);
}
