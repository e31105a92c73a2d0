/*
 * Carries a snapshot of one upload's progress as a Parcelable so it can be sent in a broadcast.
 * The public constructor reads the UploadTransaction, byte counts, retry count and status text
 * from an UploadServiceTransaction, and getIntent wraps the snapshot in an Intent. Receivers
 * rebuild it through CREATOR, which calls the Parcel constructor.
 */
package com.telvedex.sdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.telvedex.sdk.network.UploadServiceTransaction;

public class UploadTransactionProgress implements Parcelable {

    private String id;
    private String assetId;
    private String status;
    private long uploadedBytes;
    private long totalBytes;
    private int numberOfRetries;
    private String createdAt;
    private String username;

    public UploadTransactionProgress(UploadServiceTransaction serviceTransaction) {
        UploadTransaction ut = serviceTransaction.getTransaction();

        // The id here is the transaction's reference number, not the UUID from
        // UploadTransaction.getId.
        id = ut.getReferenceNumber();
        assetId = ut.getAssetId();
        uploadedBytes = serviceTransaction.getCompletedBytes();
        totalBytes = serviceTransaction.getTotalBytes();
        numberOfRetries = serviceTransaction.getRetryCount();
        // Stored as display text from getStatusText, not as the raw status value.
        status = serviceTransaction.getStatusText(serviceTransaction.getStatus());
        createdAt = ut.getCreatedAt();
        username = ut.getUsername();
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a Parcel has no field
     * names, so swapping two reads of the same type would silently mix up values.
     */
    private UploadTransactionProgress(Parcel in) {
        id = in.readString();
        assetId = in.readString();
        uploadedBytes = in.readLong();
        totalBytes = in.readLong();
        numberOfRetries = in.readInt();
        status = in.readString();
        createdAt = in.readString();
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(assetId);
        dest.writeLong(uploadedBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(numberOfRetries);
        dest.writeString(status);
        dest.writeString(createdAt);
        dest.writeString(username);
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<UploadTransactionProgress> CREATOR =
            new Parcelable.Creator<UploadTransactionProgress>() {
        @Override
        public UploadTransactionProgress createFromParcel(Parcel source) {
            return new UploadTransactionProgress(source);
        }

        @Override
        public UploadTransactionProgress[] newArray(int size) {
            return new UploadTransactionProgress[size];
        }
    };

    /**
     * Puts this object under a fixed extra key on an Intent with a fixed action; receivers need
     * both strings to filter for the broadcast and unpack it.
     */
    public Intent getIntent() {

        Intent intent = new Intent("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS");
        intent.putExtra("com.telvedex.sdk.network.UPLOAD_PROGRESS", this);

        return intent;

    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUsername() {
        return username;
    }
}
