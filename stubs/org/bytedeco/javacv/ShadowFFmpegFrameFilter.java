/*
 * Stand-in for FFmpeg's filter graph behind javacv's FFmpegFrameFilter (native, not built for this
 * machine): a Robolectric shadow, registered with @Config(shadows = ...), that starts and stops without
 * an engine. It runs the chain the SDK's camera preview builds: an NV21 frame pushed is turned to RGBA
 * (BT.601, as FFmpeg's scaler) and each transpose=N of the chain is applied as FFmpeg's transpose filter
 * does (bit 1 flips the source vertically, bit 2 the output); pull hands the result back once.
 */
package org.bytedeco.javacv;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = FFmpegFrameFilter.class, isInAndroidSdk = false)
public class ShadowFFmpegFrameFilter {
    @RealObject
    private FFmpegFrameFilter real;
    private Frame pushed;
    private Frame out;

    @Implementation
    protected void start() {
    }

    @Implementation
    protected void stop() {
        pushed = null;
    }

    @Implementation
    protected void release() {
        pushed = null;
    }

    @Implementation
    protected void push(Frame frame) {
        int w = frame.imageWidth;
        int h = frame.imageHeight;
        ByteBuffer nv21 = (ByteBuffer) frame.image[0];
        int[] rgba = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = w * h + (y / 2) * w + (x & ~1);
                int luma = 1192 * Math.max(0, (nv21.get(y * w + x) & 0xFF) - 16);
                int v = (nv21.get(c) & 0xFF) - 128;
                int u = (nv21.get(c + 1) & 0xFF) - 128;
                rgba[y * w + x] = clamp(luma + 1634 * v) << 24 | clamp(luma - 401 * u - 833 * v) << 16
                        | clamp(luma + 2066 * u) << 8 | 0xFF;
            }
        }
        for (String filter : real.getFilters().split(",")) {
            if (!filter.startsWith("transpose=")) continue;
            int dir = Integer.parseInt(filter.substring(10));
            int[] turned = new int[w * h];
            for (int row = 0; row < w; row++) { // output row j, column i take input row i, column j
                for (int col = 0; col < h; col++) {
                    int outRow = (dir & 2) != 0 ? w - 1 - row : row;
                    int inRow = (dir & 1) != 0 ? h - 1 - col : col;
                    turned[outRow * h + col] = rgba[inRow * w + row];
                }
            }
            rgba = turned;
            int t = w;
            w = h;
            h = t;
        }
        if (out == null || out.imageWidth != w || out.imageHeight != h) {
            out = new Frame(w, h, Frame.DEPTH_UBYTE, 4);
        }
        ((ByteBuffer) out.image[0].position(0)).duplicate().order(ByteOrder.BIG_ENDIAN).asIntBuffer().put(rgba); // R, G, B, A bytes, from the start
        out.timestamp = frame.timestamp;
        pushed = out;
    }

    private static int clamp(int scaled) {
        return Math.min(255, Math.max(0, scaled >> 10));
    }

    @Implementation
    protected Frame pull() {
        Frame frame = pushed;
        pushed = null;
        return frame;
    }
}
