/*
 * Click handler on the details screen. If the user is logged in, it opens booking for the shown
 * car; otherwise it asks the user to sign in first.
 */
package com.android.oskar.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.oskcar.app.R;

final class NextPhotoClickListener implements View.OnClickListener {

	private final CarDetailsFragment fragment;

	private NextPhotoClickListener(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(CarDetailsFragment fragment) {
		return new NextPhotoClickListener(fragment);
	}

	@Override public void onClick(View v) {
		// Asks the user to authorize first when not logged in
		if (fragment.isLoggedIn) {
			fragment.showFragment(BookCarFragment.newInstance(fragment.carId, fragment.carName));
		} else {
			// Cancel only closes the prompt, and continue opens the login screen through
			// AuthorizeDialogListener. Neither choice goes on to booking from here.
			new AlertDialog.Builder(fragment.getContext())
					.setMessage(R.string.dialog_authorize)
					.setNegativeButton(android.R.string.cancel, DismissDialogListener.getInstance())
					.setPositiveButton(R.string.label_continue, AuthorizeDialogListener.create(fragment))
					.show();
		}
	}
}
