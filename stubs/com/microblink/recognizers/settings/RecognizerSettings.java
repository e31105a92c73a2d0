/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognizers.settings;

import android.os.Parcelable;

/** Settings of one recogniser; travels in intents. */
public abstract class RecognizerSettings implements Parcelable {
    /** Whether the recogniser needs a camera with autofocus. */
    public abstract boolean requiresAutofocus();

    public abstract boolean requiresLandscapeMode();

    @Override
    public int describeContents() {
        return 0;
    }
}
