/*
 * Receives the barcode screen's time-out together with the screen itself.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;

import com.norrilin.mobilesdk.detect.PDF417.CameraPDF417;

import java.util.HashMap;

public interface PDF417Listener {
    void onBarcodeTimeOut(CameraPDF417 cameraActivity, Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap usedCameraResolution);
}
