/*
 * Hands every click on the view it is attached to over to ClickHostFragment.onViewClicked, along
 * with the clicked view.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class ClickHostListener implements View.OnClickListener {

    private final ClickHostFragment host;

    private ClickHostListener(ClickHostFragment hst) {
        host = hst;
    }

    public static View.OnClickListener create(ClickHostFragment host) {
        return new ClickHostListener(host);
    }

    @Override
    public void onClick(View view) {
        host.onViewClicked(view);
    }
}
