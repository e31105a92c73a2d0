/*
 * Result of BitmapLoader.loadImageBytes: the encoded image bytes plus the width and height
 * reported for them.
 */
package com.pspdfkit.framework;

public final class ImageBytes {
    public final byte[] bytes;
    public final int height;
    public final int width;

    ImageBytes(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
