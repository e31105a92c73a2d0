/*
 * Stand-in for the native card detector behind ZCard (libzcard, libcvlibbase), which is built
 * for Android devices only: a Robolectric shadow of ZCard's native methods, registered with
 * @Config(shadows = ShadowZCard.class). It takes the whole frame as the card, of the ID format,
 * and crops by scaling the frame to the width asked for (NV21 frames are handed back as they
 * are). It has no JPEG 2000 decoder: a conversion gives the bytes back unchanged.
 */
package zallenix.zcard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ZCard.class, isInAndroidSdk = false)
public class ShadowZCard {
    private int[] frame;
    private byte[] nv21Frame;
    private int frameWidth;
    private int frameHeight;
    private int cropWidth;
    private int cropHeight;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void n_create() {
    }

    @Implementation
    protected void n_release() {
        frame = null;
        nv21Frame = null;
    }

    @Implementation
    protected int n_detectBuffer(int[] inPixels, int width, int height) {
        frame = inPixels;
        nv21Frame = null;
        frameWidth = width;
        frameHeight = height;
        return width > 0 && height > 0 && inPixels.length >= width * height ? 1 : 0;
    }

    @Implementation
    protected int n_detectBufferNV21(byte[] inPixels, int width, int height) {
        nv21Frame = inPixels;
        frame = null;
        frameWidth = width;
        frameHeight = height;
        return width > 0 && height > 0 && inPixels.length >= width * height * 3 / 2 ? 1 : 0;
    }

    @Implementation
    protected int n_getCardType() {
        return 0;
    }

    @Implementation
    protected int[] n_crop(int ncropwidth) {
        if (frame == null) {
            return null;
        }
        cropWidth = ncropwidth > 0 ? ncropwidth : frameWidth;
        cropHeight = Math.max(1, (int) ((long) frameHeight * cropWidth / frameWidth));
        int[] cropped = new int[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            for (int x = 0; x < cropWidth; x++) {
                cropped[y * cropWidth + x] = frame[(y * frameHeight / cropHeight) * frameWidth + x * frameWidth / cropWidth];
            }
        }
        return cropped;
    }

    @Implementation
    protected byte[] n_cropNV21(int ncropwidth) {
        cropWidth = frameWidth;
        cropHeight = frameHeight;
        return nv21Frame;
    }

    @Implementation
    protected int n_getCropWidth() {
        return cropWidth;
    }

    @Implementation
    protected int n_getCropHeight() {
        return cropHeight;
    }

    @Implementation
    protected byte[] n_convertJ2KToJPG(byte[] j2kBuffer, int pbufsize) {
        return j2kBuffer;
    }
}
