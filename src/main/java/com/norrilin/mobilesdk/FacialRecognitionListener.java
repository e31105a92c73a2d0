/*
 * Receives the end of the face capture screen: the selfie taken, a cancel, or a time-out.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;

public interface FacialRecognitionListener {
    void onFacialRecognitionCompleted(Bitmap bitmap);

    void onFacialRecognitionCanceled();

    void onFacialRecognitionTimedOut(Bitmap bitmap);
}
