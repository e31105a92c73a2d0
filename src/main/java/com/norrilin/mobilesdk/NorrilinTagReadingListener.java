/*
 * Receives the result of reading a passport chip over NFC.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;

public interface NorrilinTagReadingListener {
    void tagReadSucceeded(NorrilinNFCCardDetails cardDetails, Bitmap image, Bitmap signImage);

    void tagReadFailed(String message);
}
