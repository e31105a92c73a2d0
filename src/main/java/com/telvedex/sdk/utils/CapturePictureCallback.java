/*
 * Bridges the camera's picture callback to the owner's processPicture. The width and height ratios
 * and the flipped flag are fixed at creation, and each time a picture arrives they are forwarded
 * with the captured bytes.
 */
package com.telvedex.sdk.utils;

import android.hardware.Camera;

final class CapturePictureCallback implements Camera.PictureCallback {
        private final CameraPreview owner;

        private final float widthRatio;
        private final float heightRatio;
        private final boolean flipped;

        private CapturePictureCallback(CameraPreview owner, float widthRatio, float heightRatio, boolean flipped) {
        this.owner = owner;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
            this.flipped = flipped;
        }

        /**
         * Each call builds a new callback, so each capture can carry its own ratios.
         */
        public static Camera.PictureCallback create(CameraPreview owner, float widthRatio, float heightRatio, boolean flipped) {
            return new CapturePictureCallback(owner, widthRatio, heightRatio, flipped);
        }

        @Override
        public void onPictureTaken(byte[] p1, Camera p2) {
            // The Camera argument is not used; only the image bytes go on to the owner.
            owner.processPicture(p1, widthRatio, heightRatio, flipped);
        }
    }
