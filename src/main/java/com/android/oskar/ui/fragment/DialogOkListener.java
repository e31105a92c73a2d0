/*
 * Positive-button handler of the registration-complete dialog. It restarts the app at the main
 * activity in the same way a successful login does.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.oskar.ui.activity.MainActivity;

final class DialogOkListener implements DialogInterface.OnClickListener {

    private final InsuranceInfoFragment fragment;

    private DialogOkListener(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static DialogInterface.OnClickListener create(InsuranceInfoFragment fragment) {
        return new DialogOkListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = MainActivity.newIntent(fragment.getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The host activity and the activities below it with its affinity are finished first, so
        // back cannot return into the registration screens once the main activity starts.
        fragment.getHostActivity().finishAffinity();
        fragment.startActivity(intent);
        dialogInterface.dismiss();
    }
}
