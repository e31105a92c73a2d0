/*
 * Helpers shared by the SDK: logging into the app's logger, the network check, the memory
 * check, the drawables the controller hands to the camera screens, and the device checks that
 * pick camera workarounds by manufacturer and model.
 */
package com.norrilin.mobilesdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import timber.log.Timber;

public class Utils {
    private static Drawable flashlightDrawable;
    private static Drawable secondFlashlightDrawable;
    private static Drawable pdf417Drawable;

    public static void log(String tag, String message) {
        Timber.d("%s: %s", tag, message);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /** The drawable of the torch button while the torch is off (tap to turn it on). */
    public static void setFlashlightDrawable(Drawable drawable) {
        flashlightDrawable = drawable;
    }

    public static Drawable getFlashlightDrawable() {
        return flashlightDrawable;
    }

    /** The drawable of the torch button while the torch is on. */
    public static void setSecondFlashlightDrawable(Drawable drawable) {
        secondFlashlightDrawable = drawable;
    }

    public static Drawable getSecondFlashlightDrawable() {
        return secondFlashlightDrawable;
    }

    /** The picture of a barcode that the barcode screen shows as a guide. */
    public static void setPdf417Drawable(Drawable drawable) {
        pdf417Drawable = drawable;
    }

    public static Drawable getPdf417Drawable() {
        return pdf417Drawable;
    }

    private static boolean isManufacturer(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    /** Devices whose camera2 YUV frames are unreliable: their frames are taken as JPEG. */
    public static boolean isFlashWorkaroundDevice() {
        return isManufacturer("samsung") || isManufacturer("lge");
    }

    /** Devices whose camera sensor is mounted the other way round. */
    public static boolean isCameraWorkaroundDevice() {
        return "Nexus 5X".equals(Build.MODEL);
    }

    public static boolean isMotorolaShamu() {
        return isManufacturer("motorola") && "shamu".equals(Build.DEVICE);
    }

    /** Devices whose crops come out upright in landscape shots and need turning. */
    public static boolean isPortraitCorrectionNeeded() {
        return isManufacturer("samsung");
    }

    /** Devices that are short of memory for full-size pictures of 3000 pixels and more. */
    public static boolean useHalfSizePictures() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** The barcode camera uses the old camera API where camera2 is known to misbehave. */
    public static boolean shouldForceLegacyCamera() {
        return isManufacturer("samsung") || "Nexus 9".equals(Build.MODEL);
    }

    public static boolean isFullHardwareLevelCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                Integer level = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level != null && level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                    return true;
                }
            }
        } catch (Exception e) {
            log("Utils", e.getMessage());
        }
        return false;
    }
}
