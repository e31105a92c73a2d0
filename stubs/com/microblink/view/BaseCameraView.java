/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Base of the camera views; tracks where the view is in its lifecycle. */
public abstract class BaseCameraView extends FrameLayout {
    public enum CameraViewState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    protected BaseCameraView(Context context) {
        super(context);
    }

    public abstract CameraViewState getCameraViewState();
}
