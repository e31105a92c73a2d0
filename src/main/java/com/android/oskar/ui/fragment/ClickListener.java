/*
 * Forwards any click to the owner's onNextClicked, whichever view was clicked.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final  class ClickListener implements View.OnClickListener {
    private final BookCarFragment owner;

    private ClickListener(BookCarFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(BookCarFragment owner) {
        return new ClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onNextClicked();
    }
}
