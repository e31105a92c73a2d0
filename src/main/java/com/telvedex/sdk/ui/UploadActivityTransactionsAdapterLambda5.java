/*
 * Dialog click handler that deletes one upload transaction. It casts the adapter's context to
 * UploadActivity and opens a realm from that activity's realm manager. It deletes the record with
 * the captured progress id, closes the realm, then removes the row at the captured position from
 * the activity's list.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

import com.telvedex.sdk.model.UploadTransactionProgress;

import io.realm.Realm;

final class UploadActivityTransactionsAdapterLambda5 implements DialogInterface.OnClickListener {

	private final UploadActivity.TransactionsAdapter  adapter;
	private final UploadTransactionProgress progress;
	private final int position;

	private UploadActivityTransactionsAdapterLambda5(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress, int position) {
		this.adapter  = adapter;
		this.progress = progress;
		this.position = position;
	}

	public static DialogInterface.OnClickListener create(UploadActivity.TransactionsAdapter adapter, UploadTransactionProgress progress, int position) {
		return new UploadActivityTransactionsAdapterLambda5(adapter, progress, position);
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UploadActivity activity = (UploadActivity) adapter.getContext();
        // Try-with-resources closes the realm before the row is removed, so the list is updated
        // only if deleteUploadTransaction returns without throwing.
        try (Realm realmObj = activity.realmManager.openRealm()) {
            activity.realmManager.deleteUploadTransaction(progress.getId(), realmObj);
        }
        // The position is the row index captured when the listener was created, not one looked up
        // again here.
        activity.removeItemAtIndex(position);
    }
}
