/*
 * Positive-button handler for the sign-in prompt. It opens a new login screen through the details
 * fragment and ignores the dialog and the pressed button.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;

final class AuthorizeDialogListener implements DialogInterface.OnClickListener {

	private final CarDetailsFragment fragment;

	private AuthorizeDialogListener(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(CarDetailsFragment fragment) {
		return new AuthorizeDialogListener(fragment);
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		fragment.showFragment(LoginFragment.newInstance());
	}
}
