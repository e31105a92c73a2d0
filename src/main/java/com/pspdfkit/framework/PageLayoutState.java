/*
 * Parcelable record of one page layout's state: page number, viewport index, visibility and page
 * index.
 */
package com.pspdfkit.framework;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageLayoutState implements Parcelable {
    public static final Parcelable.Creator<PageLayoutState> CREATOR = new Parcelable.Creator<PageLayoutState>() {
        @Override
        public final PageLayoutState createFromParcel(Parcel parcel) {
            return new PageLayoutState(parcel);
        }

        @Override
        public final PageLayoutState[] newArray(int size) {
            return new PageLayoutState[size];
        }
    };
    public int viewportIndex;

    public int pageNumber;

    public boolean visible;

    public int pageIndex;

    public PageLayoutState(int pageNumber, int viewportIndex, boolean visible, int pageIndex) {
        // These defaults are overwritten by the arguments below.
        this.visible = true;
        this.pageIndex = 0;
        this.pageNumber = pageNumber;
        this.viewportIndex = viewportIndex;
        this.visible = visible;
        this.pageIndex = pageIndex;
    }

    protected PageLayoutState(Parcel in) {
        this.visible = true;
        this.pageIndex = 0;
        // Fields are read in the order writeToParcel writes them; changing one order without the
        // other misreads the parcel.
        this.pageNumber = in.readInt();
        this.viewportIndex = in.readInt();
        this.visible = in.readByte() != 0;
        this.pageIndex = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.viewportIndex);
        // The boolean is written as one byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageIndex);
    }
}
