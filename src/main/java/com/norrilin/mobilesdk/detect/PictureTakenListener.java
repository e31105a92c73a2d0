/*
 * Receives a picture taken by the legacy camera preview, with its size and pixel format.
 */
package com.norrilin.mobilesdk.detect;

public interface PictureTakenListener {
    void processPictureTaken(byte[] originalPhoto, int width, int height, int pictureFormat);
}
