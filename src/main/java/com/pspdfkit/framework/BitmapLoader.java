/*
 * Turns an image behind a content Uri into JPEG bytes capped at 2048 pixels per side, with EXIF
 * orientation and an extra caller rotation applied. loadImageBytes reads ImageInfo first. It then
 * either copies the stored bytes through unchanged or calls decodeScaledBitmap, which subsamples
 * while decoding, scales the result to fit and applies the EXIF transform via
 * applyExifOrientation. On that second path the final bitmap is re-encoded.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    public static ImageBytes loadImageBytes(Context c, Uri uri, int rotation) throws IOException {
        // Drops whole turns, so 450 becomes 90; a negative value keeps its sign, so -90 stays -90
        // and goes to postRotate as is.
        rotation %= 360;

        final ImageInfo info = ImageInfo.read(c, uri);

        int width = info.width;
        int height = info.height;
        // Each cap is the smaller of 2048 and the side itself, so width == maxWidth holds only
        // when the side is 2048 or less.
        int maxWidth = Math.min(2048, info.width);
        int maxHeight = Math.min(2048, info.height);

        byte[] imageBytes;

        // A JPEG within the cap, with EXIF orientation 1 and no extra rotation, needs no change.
        // Its stored bytes are copied verbatim, and the reported size is the one from ImageInfo.
        if ("image/jpeg".equals(info.mimeType) && width == maxWidth && height == maxHeight && info.orientation == 1 && rotation == 0) {
            InputStream is = c.getContentResolver().openInputStream(uri);
            if (is == null) {
                throw new IOException("Could not open image input stream: " + uri);
            }
            try {
                imageBytes = UriUtils.readBytes(is);
            } finally {
                is.close();
            }
        } else {
            Bitmap bitmap = decodeScaledBitmap(c, uri, info);

            width = bitmap.getWidth();
            height = bitmap.getHeight();

            // The caller's rotation comes after scaling and EXIF correction. The size is read
            // again because a 90 or 270 turn swaps the sides, e.g. 2048x1536 becomes 1536x2048.
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }

            ByteArrayOutputStream bitmapBytes = new ByteArrayOutputStream();
            // Re-encodes at quality 99 whatever the source format was, so this path always yields
            // JPEG bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, bitmapBytes);

            // The pixels are no longer needed once compressed, so their memory is freed before
            // returning.
            bitmap.recycle();
            imageBytes = bitmapBytes.toByteArray();
        }

        return new ImageBytes(imageBytes, width, height);
    }

    /**
     * Returns a bitmap no larger than 2048 on either side, with EXIF orientation applied; a null
     * info is first read from the Uri.
     */
    public static Bitmap decodeScaledBitmap(Context c, Uri uri, ImageInfo info) throws IOException {
        if (info == null) {
            info = ImageInfo.read(c, uri);
        }

        InputStream is = c.getContentResolver().openInputStream(uri);
        if (is == null) {
            throw new IOException("Could not open image input stream: " + uri);
        }

        int textureWidth;
        int textureHeight;
        Bitmap bitmap;

        Matrix matrix;

        int width = info.width;
        int height = info.height;

        int maxWidth = Math.min(2048, info.width);
        int maxHeight = Math.min(2048, info.height);

        // Decode a subsampled version of the bitmap first, then scale it down to fit.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Uses the larger of the two ratios, rounded up. A 5000x3000 image gives ceil(5000/2048)=3
        // and ceil(3000/2048)=2, so 3 is passed to MathUtils.nextPowerOfTwo; an image within the
        // cap gives ratio 1.
        options.inSampleSize = MathUtils.nextPowerOfTwo((int)Math.max(Math.ceil((float)width / maxWidth), Math.ceil((float)height / maxHeight)));
        bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();
        if (bitmap == null) {
            throw new IOException("Could not decode image: " + uri);
        }

        textureWidth = bitmap.getWidth();
        textureHeight = bitmap.getHeight();
        // Subsampling only shrinks by whole factors, so the decoded bitmap can still exceed the
        // cap; these are the bounds it must fit into.
        width = Math.min(textureWidth, maxWidth);
        height = Math.min(textureHeight, maxHeight);

        if (textureWidth != width || textureHeight != height) {
            // Fit the larger size into our texture and rotate in proper orientation.
            matrix = new Matrix();
            // CENTER keeps the aspect ratio, so the bitmap shrinks until it fits inside width x
            // height. The EXIF transform is posted after this scale.
            matrix.setRectToRect(new RectF(0, 0, textureWidth, textureHeight),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            applyExifOrientation(matrix, info.orientation);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, textureWidth, textureHeight, matrix, true);
        } else if (info.orientation != 0) {
            // Just rotate in case there's EXIF orientation information.
            matrix = new Matrix();
            // Orientation 1 and unknown values leave the matrix as identity, so for them this
            // branch only copies the bitmap.
            applyExifOrientation(matrix, info.orientation);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, textureWidth, textureHeight, matrix, true);
        }

        return bitmap;
    }

    /**
     * Appends the transform for EXIF orientation values 2 to 8; 1 and any other value add nothing.
     * Posting keeps any earlier scale in the matrix applied first.
     */
    private static void applyExifOrientation(Matrix matrix, int exifOrientation) {
        switch (exifOrientation) {
            case 2: // flip horizontal
                matrix.postScale(-1, 1);
                break;

            case 3: // rotate 180
                matrix.postRotate(180);
                break;

            case 4: // flip vertical
                matrix.postScale(1, -1);
                break;

            case 5: // transpose
                // The transpose is built as a 90 degree turn followed by a horizontal mirror.
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;

            case 6: // rotate 90
                matrix.postRotate(90);
                break;

            case 7: // transverse
                // The transverse is built as a 270 degree turn followed by a horizontal mirror.
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                break;

            case 8: // rotate 270
                matrix.postRotate(270);
                break;
        }
    }
}
