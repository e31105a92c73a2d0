/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognizers;

import android.os.Parcelable;

/** One result of a recognition. */
public abstract class BaseRecognitionResult implements Parcelable {
    /** Name of the kind of result, shown above its text. */
    public abstract String getTitle();

    @Override
    public int describeContents() {
        return 0;
    }
}
