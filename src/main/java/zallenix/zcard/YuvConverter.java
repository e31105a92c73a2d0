/*
 * Converts between ARGB pixels and NV21 frames (a full-size Y plane followed by interleaved
 * V and U samples for each 2x2 block), using the BT.601 integer formulas.
 */
package zallenix.zcard;

import android.graphics.Bitmap;

public class YuvConverter {

    /**
     * Example: a 2x2 image yields 4 luma bytes, then one V byte and one U byte.
     */
    public static byte[] toNv21(int[] argb, int width, int height) {
        int frameSize = width * height;
        // Chroma space is one V/U byte pair per 2x2 block, with odd sizes rounded up. Example: a
        // 3x3 image needs 9 + 2*2*2 = 17 bytes.
        byte[] nv21 = new byte[frameSize + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int uvIndex = frameSize;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;

                // Adding 128 rounds before the shift by 8. Example: white (255,255,255) gives
                // (220*255 + 128) >> 8 = 219, plus 16 = 235.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                nv21[j * width + i] = (byte) clamp(y);

                // Chroma is taken only from the top-left pixel of each 2x2 block, not averaged.
                // Because rows are visited in order, uvIndex fills the interleaved area
                // sequentially.
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    nv21[uvIndex++] = (byte) clamp(v);
                    nv21[uvIndex++] = (byte) clamp(u);
                }
            }
        }
        return nv21;
    }

    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int frameSize = width * height;
        // Returns null for a missing or short buffer instead of reading past its end.
        if (nv21 == null || nv21.length < frameSize + 2 * ((width + 1) / 2) * ((height + 1) / 2)) {
            return null;
        }
        int[] argb = new int[frameSize];

        for (int j = 0; j < height; j++) {
            // Two luma rows share one chroma row, which is width rounded up to even bytes long.
            // Example: width 5, j = 3 starts at frameSize + 6.
            int uvRow = frameSize + (j >> 1) * (width + (width & 1));
            for (int i = 0; i < width; i++) {
                int y = Math.max((nv21[j * width + i] & 0xff) - 16, 0);
                // Clearing bit 0 picks the block's pair. Example: i = 3 reads V at offset 2 and U
                // at offset 3.
                int uvIndex = uvRow + (i & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;

                // The coefficients are fixed point scaled by 1024, so each sum is shifted right by
                // 10.
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v) >> 10;
                int g = (y1192 - 833 * v - 400 * u) >> 10;
                int b = (y1192 + 2066 * u) >> 10;

                argb[j * width + i] = 0xff000000 | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The fixed-point formulas can overshoot 0..255 for extreme inputs, so every channel is
     * limited to that range.
     */
    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
