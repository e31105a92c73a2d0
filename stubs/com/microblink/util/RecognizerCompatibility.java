/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.microblink.hardware.camera.CameraType;

public class RecognizerCompatibility {
    /** The front camera is taken to have no autofocus; the others as the device declares. */
    public static boolean cameraHasAutofocus(CameraType cameraType, Context context) {
        return cameraType != CameraType.CAMERA_FRONTFACE
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }
}
