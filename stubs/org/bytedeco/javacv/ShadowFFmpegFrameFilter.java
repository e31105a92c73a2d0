/*
 * Stand-in for FFmpeg's filter graph behind javacv's FFmpegFrameFilter (native, not built for this
 * machine): a Robolectric shadow, registered with @Config(shadows = ...), that starts and stops without
 * an engine. It keeps the last frame pushed and hands it back once on pull, unfiltered.
 */
package org.bytedeco.javacv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FFmpegFrameFilter.class, isInAndroidSdk = false)
public class ShadowFFmpegFrameFilter {
    private Frame pushed;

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
        pushed = frame;
    }

    @Implementation
    protected Frame pull() {
        Frame frame = pushed;
        pushed = null;
        return frame;
    }
}
