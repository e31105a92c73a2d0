/*
 * Dialog click handler that deletes nothing itself. It passes the captured progress and row
 * position to the adapter's displayDeleteConfirmation, so a confirmation step comes before any
 * removal.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

import com.telvedex.sdk.model.UploadTransactionProgress;

final class UploadActivityTransactionsAdapterLambda8 implements DialogInterface.OnClickListener {

	private final UploadActivity.TransactionsAdapter adapter;
	private final UploadTransactionProgress progress;
	/**
	 * Row index taken when the listener was built and forwarded unchanged to the confirmation
	 * step.
	 */
	private final int position;

	private UploadActivityTransactionsAdapterLambda8(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress, int position) {
		this.adapter  = adapter;
		this.progress = progress;
		this.position = position;
	}

	public static DialogInterface.OnClickListener create(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress, int position) {
		return new UploadActivityTransactionsAdapterLambda8(adapter, progress, position);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		adapter.displayDeleteConfirmation(progress, position);
	}
}
