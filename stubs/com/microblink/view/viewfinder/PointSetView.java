/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.detectors.points.PointsDetectorResult;
import com.microblink.hardware.orientation.Orientation;

/** Shows the points the detector found; the stand-in recogniser finds none, so the view stays empty and never animates. */
public class PointSetView extends View {
    private Orientation hostOrientation;
    private PointsDetectorResult result;

    public PointSetView(Context context, AttributeSet attrs, Orientation hostOrientation) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
    }

    public void setHostActivityOrientation(Orientation orientation) {
        hostOrientation = orientation;
        invalidate();
    }

    public void setPointsDetectionResult(PointsDetectorResult result) {
        this.result = result;
        invalidate();
    }

    public boolean isAnimationInProgress() {
        return false;
    }
}
