/*
 * Stateless button handler that only dismisses its own dialog. Because it holds no fields, one
 * shared instance is reused.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private static final DismissDialogListener INSTANCE = new DismissDialogListener();

	private DismissDialogListener() {}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
