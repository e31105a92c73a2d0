/*
 * Shared dialog button handler that only dismisses its dialog. It holds no state, so create
 * returns the same single instance on every call.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class UploadActivityTransactionsAdapterLambda6 implements DialogInterface.OnClickListener {

	private static final UploadActivityTransactionsAdapterLambda6 instance = new UploadActivityTransactionsAdapterLambda6();

	private UploadActivityTransactionsAdapterLambda6() {}

	public static DialogInterface.OnClickListener create() {
		return instance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
