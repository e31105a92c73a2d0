/*
 * The non-cancelable spinner that BaseActivity and BaseFragment show under the tag
 * "progress_dialog" while a request runs, and close with dismissAllowingStateLoss.
 */
package com.android.oskar.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;

import com.oskcar.app.R;

public class ProgressDialogFragment extends DialogFragment {

    public ProgressDialogFragment() {
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_progress)
                .create();
    }
}
