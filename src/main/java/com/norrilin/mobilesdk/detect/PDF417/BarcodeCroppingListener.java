/*
 * Receives the cropped barcode side of a licence and its image metrics from the PDF417
 * cropping task.
 */
package com.norrilin.mobilesdk.detect.PDF417;

import android.graphics.Bitmap;

import java.util.HashMap;

public interface BarcodeCroppingListener {
    void onCroppingBarcodeSideFinished(Bitmap croppedImage, HashMap<String, Object> imageMetrics);
}
