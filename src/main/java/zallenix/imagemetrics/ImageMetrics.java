/*
 * Scores a Bitmap for sharpness and glare by repacking its pixels as three bytes each and passing
 * them, with the dimensions, to a native library loaded when the class initializes. The get
 * methods return 0 for a null bitmap, then delegate to the compute methods, which share the
 * conversion helper.
 */
package zallenix.imagemetrics;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ImageMetrics {

    static {
        // A failed load is swallowed here, so later native calls throw UnsatisfiedLinkError
        // instead.
        try {
            System.loadLibrary("ImageMetrics");
        } catch (UnsatisfiedLinkError e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private native float native_sharpness(byte[] data, int width, int height, int chinfo, int pext);
    private native float native_glare(byte[] data, int width, int height, int chinfo, int pext);

    public float getSharpness(Bitmap bitmap){
        if (bitmap==null)
            return 0.0f;
        return computeSharpness(bitmap);
    }
    public float getGlare(Bitmap bitmap){
        if (bitmap==null)
            return 0.0f;
        return computeGlare(bitmap);
    }

    public float computeSharpness(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] rgbBuffer = toRgbBytes(bitmap);
        // The channel count 3 and 24 bits per pixel match the packed buffer from toRgbBytes.
        float retValue = native_sharpness(rgbBuffer, width, height, 3, 24 /* bits per pixel */);
        return retValue;
    }

    public float computeGlare(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] rgbBuffer = toRgbBytes(bitmap);
        float retValue = native_glare(rgbBuffer, width, height, 3, 24 /* bits per pixel */);
        return retValue;
    }

    public byte[] toRgbBytes(Bitmap image) {
        int bytes = image.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocate(bytes); // Create a new buffer
        image.copyPixelsToBuffer(buffer);
        byte[] temp = buffer.array(); // Get the underlying array containing the data.
        // Treats the copied data as four bytes per pixel and keeps the first three, e.g. a 2x2
        // bitmap gives 16 bytes in and 12 out.
        byte[] pixels = new byte[((temp.length/4) * 3)];

        for (int i = 0; i < temp.length/4; i++) {
            pixels[(i * 3) + 0] =
                    (temp[(i * 4) + 0]); /* R */
            pixels[(i * 3) + 1] =
                    (temp[(i * 4) + 1]); /* G */
            pixels[(i * 3) + 2] =
                    (temp[(i * 4) + 2]); /* B */
        }
        return pixels;
    }
}
