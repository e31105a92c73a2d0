/*
 * Serves PDF bytes held in memory. Parcelling writes only the data's hash uid and parks the bytes
 * in a static map under that key. The parcel constructor takes them back out and removes the
 * entry, so a second restore, or one after process death, finds nothing and falls back to empty
 * data.
 */
package com.pspdfkit.framework;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.pspdfkit.document.providers.DataProvider;

public final class MemoryDataProvider implements DataProvider, Parcelable {

    private static ArrayMap<String, byte[]> pendingData = new ArrayMap<>();

    private String uid = null;
    private byte[] data;
    private byte[] readBuffer = new byte[8192];

    protected MemoryDataProvider(Parcel in) {
        String dataId = in.readString();
        if (pendingData.containsKey(dataId)) {
            data = pendingData.get(dataId);
            pendingData.remove(dataId);
        } else {
            Logger2.logMessage(7, "PSPDFKit", "Could not restore PDF activity - memory PDF data is not valid after process death.");
            data = new byte[0];
        }
    }

    public MemoryDataProvider(@NonNull final byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("PDF data must not be null!");
        }
        this.data = data;
    }

    @Override
    public byte[] read(long size, long offset) {
        // read returns this shared buffer, which only grows to the largest size asked for; each
        // call overwrites it, so callers must copy before reading again. For read(100, 50),
        // data[50..149] lands in buffer[0..99] of an array that is still 8192 bytes long.
        if (size > readBuffer.length) {
            readBuffer = new byte[(int) size];
        }
        System.arraycopy(this.data, (int) offset, readBuffer, 0, (int) size);
        return readBuffer;
    }

    @Override
    public long getSize() {
        return data.length;
    }

    @NonNull
    @Override
    public String getUid() {
        if (uid == null) {
            // The hash is computed on first use and cached, so replacing data later does not
            // change the uid.
            uid = HashUtils.hash(this.data);
        }
        return uid;
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void release() {
        this.data = new byte[0];
        pendingData.remove(getUid());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String uid = getUid();
        pendingData.put(uid, data);
        dest.writeString(uid);
    }

    public static final Creator<MemoryDataProvider> CREATOR = new Creator<MemoryDataProvider>() {
        @Override
        public MemoryDataProvider createFromParcel(Parcel in) {
            return new MemoryDataProvider(in);
        }

        @Override
        public MemoryDataProvider[] newArray(int size) {
            return new MemoryDataProvider[size];
        }
    };
}
