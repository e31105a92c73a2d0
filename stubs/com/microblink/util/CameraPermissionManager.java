/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Asks for the camera permission and covers the scan screen while it is missing. */
public class CameraPermissionManager {
    private static final int REQUEST_CAMERA = 69;

    private final Activity activity;
    private final View overlay;

    public CameraPermissionManager(Activity activity) {
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setText("Camera permission is needed to scan.");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.BLACK);
        text.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        text.setVisibility(View.GONE);
        overlay = text;
    }

    /** Null on Android versions that grant permissions at install time. */
    public View getAskPermissionOverlay() {
        return Build.VERSION.SDK_INT >= 23 ? overlay : null;
    }

    public void askForCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            overlay.setVisibility(View.VISIBLE);
            activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            overlay.setVisibility(View.GONE);
        }
    }
}
