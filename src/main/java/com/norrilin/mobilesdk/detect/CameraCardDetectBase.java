/*
 * A legacy-camera card screen: it is handed the card the detector found in a picture.
 */
package com.norrilin.mobilesdk.detect;

import zallenix.zcard.ZCard;

public interface CameraCardDetectBase {
    void processDetected(int[] croppedImage, byte[] photo, ZCard zcard);
}
