/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.image;

import android.os.Parcelable;

/** Receives the images the recogniser reports as image metadata; passed to the scan screen in its intent. */
public interface ImageListener extends Parcelable {
    void onImageAvailable(Image image);
}
