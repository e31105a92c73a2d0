/*
 * Dialog click handler that asks the upload manager of the adapter's UploadActivity to restart the
 * upload with the captured progress id.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

import com.telvedex.sdk.model.UploadTransactionProgress;

final class UploadActivityTransactionsAdapterLambda7 implements DialogInterface.OnClickListener {

	private final UploadActivity.TransactionsAdapter adapter;
	private final UploadTransactionProgress progress;

	private UploadActivityTransactionsAdapterLambda7(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress) {
		this.adapter  = adapter;
		this.progress = progress;
	}

	public static DialogInterface.OnClickListener create(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress) {
		return new UploadActivityTransactionsAdapterLambda7(adapter, progress);
	}

	/**
	 * The cast throws ClassCastException if the adapter's context is not an UploadActivity. The
	 * second restartUpload argument is always false here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((UploadActivity) adapter.getContext()).uploadManager.restartUpload(progress.getId(), false);
	}
}
