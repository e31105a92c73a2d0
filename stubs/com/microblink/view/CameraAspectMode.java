/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view;

import android.os.Parcel;
import android.os.Parcelable;

public enum CameraAspectMode implements Parcelable {
    ASPECT_FIT,
    ASPECT_FILL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraAspectMode> CREATOR = new Creator<CameraAspectMode>() {
        @Override
        public CameraAspectMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public CameraAspectMode[] newArray(int size) {
            return new CameraAspectMode[size];
        }
    };
}
