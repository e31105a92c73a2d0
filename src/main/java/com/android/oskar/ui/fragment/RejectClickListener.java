package com.android.oskar.ui.fragment;

import android.view.View;

final class RejectClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private RejectClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new RejectClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showCommentDialog();
    }
}
