/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.viewfinder.quadview;

import android.content.res.Configuration;
import android.os.SystemClock;

import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.view.recognition.RecognizerView;

/** Moves the corner markers over the recogniser view to where the barcode was detected. */
public class QuadViewManager {
    private QuadDetectorResult shownDetection;
    private long animationDuration;
    private long animationEnd;

    public void animateQuadToDefaultPosition() {
        shownDetection = null;
        startAnimation();
    }

    public void animateQuadToDetectionPosition(QuadDetectorResult detection) {
        shownDetection = detection;
        startAnimation();
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public boolean isAnimationInProgress() {
        return SystemClock.uptimeMillis() < animationEnd;
    }

    /** The markers go back to their default place when the view's orientation changes. */
    public void configurationChanged(RecognizerView view, Configuration newConfig) {
        animateQuadToDefaultPosition();
    }

    private void startAnimation() {
        animationEnd = SystemClock.uptimeMillis() + animationDuration;
    }
}
