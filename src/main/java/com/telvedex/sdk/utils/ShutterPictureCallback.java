/*
 * Forwards captured image bytes to the owner's processPicture with both ratios at zero and the
 * flag fixed at creation; the Camera argument is not used.
 */
package com.telvedex.sdk.utils;

import android.hardware.Camera;

final class ShutterPictureCallback implements Camera.PictureCallback {
        private final CameraPreview owner;
        private final boolean flag;

        private ShutterPictureCallback(CameraPreview owner, boolean flag) {
            this.owner = owner;
        this.flag = flag;
    }

        public static Camera.PictureCallback create(CameraPreview owner, boolean flag) {
            return new ShutterPictureCallback(owner, flag);
        }

        @Override
        public void onPictureTaken(byte[] p1, Camera p2) {
            // Zero width and height ratios are passed here, where CapturePictureCallback forwards
            // real ones.
            owner.processPicture(p1, 0.0F, 0.0F, flag);
    }
}
