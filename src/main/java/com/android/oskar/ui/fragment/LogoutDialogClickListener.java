/*
 * OK handler of the expired-session dialog that BaseFragment.handleError shows. It finishes the
 * host and the activities below it that share its affinity, then starts StartActivity with
 * NEW_TASK and CLEAR_TOP so it begins a fresh stack.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.oskar.ui.activity.StartActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class LogoutDialogClickListener implements DialogInterface.OnClickListener {

    private final BaseFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = StartActivity.createIntent(fragment.getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getHostActivity().finishAffinity();
        fragment.startActivity(intent);
    }
}
