/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view;

import android.os.Parcel;
import android.os.Parcelable;

/** Which kind of surface shows the camera preview. */
public enum CameraSurface implements Parcelable {
    SURFACE_DEFAULT,
    SURFACE_SURFACE_VIEW,
    SURFACE_TEXTURE_VIEW;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraSurface> CREATOR = new Creator<CameraSurface>() {
        @Override
        public CameraSurface createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public CameraSurface[] newArray(int size) {
            return new CameraSurface[size];
        }
    };
}
