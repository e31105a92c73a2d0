/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

/** Takes video frames back for reuse once the recogniser is done with them. */
public interface FramePool {
    void recycleFrame(CameraFrame frame);
}
