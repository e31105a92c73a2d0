/*
 * Stand-in for the native image quality library behind ImageMetrics (libImageMetrics), which is
 * built for Android devices only: a Robolectric shadow of its native methods, registered with
 * @Config(shadows = ShadowImageMetrics.class). Sharpness is the mean brightness step between
 * neighbouring pixels (0 for a flat image, 1 from a step of 32 on); the glare grade is the share
 * of pixels that are not blown out to near white (1 without glare).
 */
package zallenix.imagemetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ImageMetrics.class, isInAndroidSdk = false)
public class ShadowImageMetrics {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected float native_sharpness(byte[] data, int width, int height, int chinfo, int pext) {
        if (width < 2 || height < 2) {
            return 0f;
        }
        long steps = 0;
        long count = 0;
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                int here = luminance(data, (y * width + x) * chinfo);
                steps += Math.abs(here - luminance(data, (y * width + x + 1) * chinfo));
                steps += Math.abs(here - luminance(data, ((y + 1) * width + x) * chinfo));
                count += 2;
            }
        }
        return Math.min(1f, steps / (float) count / 32f);
    }

    @Implementation
    protected float native_glare(byte[] data, int width, int height, int chinfo, int pext) {
        int pixels = width * height;
        if (pixels == 0) {
            return 1f;
        }
        int blownOut = 0;
        for (int i = 0; i < pixels; i++) {
            if (luminance(data, i * chinfo) >= 250) {
                blownOut++;
            }
        }
        return 1f - blownOut / (float) pixels;
    }

    private static int luminance(byte[] data, int offset) {
        return ((data[offset] & 0xff) * 30 + (data[offset + 1] & 0xff) * 59 + (data[offset + 2] & 0xff) * 11) / 100;
    }
}
