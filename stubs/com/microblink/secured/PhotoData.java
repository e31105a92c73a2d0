/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

/** A still photo as the camera delivered it (encoded bytes) with the time it was taken. */
public class PhotoData {
    private byte[] data;
    private final long captureTime;

    public PhotoData(byte[] data, long captureTime) {
        this.data = data;
        this.captureTime = captureTime;
    }

    public byte[] getData() {
        return data;
    }

    public long getCaptureTime() {
        return captureTime;
    }

    public void release() {
        data = null;
    }
}
