/*
 * Forwards every checked change of a compound button to the owner's requestPrice, ignoring which
 * button changed and its new state.
 */
package com.android.oskar.ui.fragment;

import android.widget.CompoundButton;

final  class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BookCarFragment owner;

    private CheckedChangeListener(BookCarFragment owner) {
        this.owner = owner;
    }

    public static CompoundButton.OnCheckedChangeListener create(BookCarFragment owner) {
        return new CheckedChangeListener(owner);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.requestPrice();
    }
}
