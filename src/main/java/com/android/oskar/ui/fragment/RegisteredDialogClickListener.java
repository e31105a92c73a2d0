/*
 * Close-button handler of the already-registered dialog, which restarts the app at MainActivity.
 * finishAffinity finishes the host and the activities below it that share its affinity, and
 * NEW_TASK with CLEAR_TOP starts MainActivity at the top of a fresh stack.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.oskar.ui.activity.MainActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class RegisteredDialogClickListener implements DialogInterface.OnClickListener {

    private final BankAccountFragment fragment;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = MainActivity.createIntent(fragment.getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getHostActivity().finishAffinity();
        fragment.startActivity(intent);
        dialogInterface.dismiss();
    }
}
