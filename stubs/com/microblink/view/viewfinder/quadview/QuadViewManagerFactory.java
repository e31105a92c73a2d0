/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerView;

public class QuadViewManagerFactory {
    public static QuadViewManager createQuadViewFromPreset(RecognizerView view, QuadViewPreset preset) {
        return new QuadViewManager();
    }
}
