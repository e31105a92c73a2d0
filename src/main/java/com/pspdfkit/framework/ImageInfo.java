/*
 * Reads an image's pixel size and MIME type by decoding only its bounds, then, for JPEG only,
 * reads the EXIF orientation from a second opening of the same URI.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Size, type and EXIF orientation of an image, read without decoding its pixels.
 */
public final class ImageInfo {

    public final int width;
    public final int height;
    public final String mimeType;
    public final int orientation;

    private ImageInfo(int width, int height, String mimeType, int orientation) {
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.orientation = orientation;
    }

    /**
     * The URI is opened twice because decoding uses up the first stream. A first stream that
     * cannot be opened raises IOException, while a failed second open just leaves the orientation
     * undefined.
     */
    public static ImageInfo read(Context context, Uri uri) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth,
        // outHeight and outMimeType; an image it cannot decode leaves the sizes at -1 and the type
        // null.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Can't open image " + uri);
            }
            BitmapFactory.decodeStream(in, null, options);
        }
        // Non-JPEG images keep ORIENTATION_UNDEFINED; a JPEG without an orientation tag gets
        // ORIENTATION_NORMAL.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if ("image/jpeg".equals(options.outMimeType)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            }
        }
        return new ImageInfo(options.outWidth, options.outHeight, options.outMimeType, orientation);
    }
}
