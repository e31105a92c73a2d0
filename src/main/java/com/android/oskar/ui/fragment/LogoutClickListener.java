/*
 * Starts logout by showing MoreFragment's progress indicator, then calling logout on the shared
 * view model; the result comes back through LogoutObserver, which calls MoreFragment.logout.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private LogoutClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new LogoutClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showProgress();
        owner.userViewModel.logout();
    }
}
