/*
 * Stand-in for FFmpegMediaMetadataRetriever's native FFmpeg demuxer (the served AAR holds it built for
 * Android devices only): a Robolectric shadow, registered with @Config(shadows = ...), with no demuxer, so
 * it refuses every data source the way the real one refuses a file it cannot open, and has no frames.
 */
package wseemann.media;

import android.content.Context;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FFmpegMediaMetadataRetriever.class, isInAndroidSdk = false)
public class ShadowFFmpegMediaMetadataRetriever {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        throw new IllegalArgumentException("setDataSource failed: no demuxer for " + uri);
    }

    @Implementation
    protected void setDataSource(String path) {
        throw new IllegalArgumentException("setDataSource failed: no demuxer for " + path);
    }

    @Implementation
    protected void release() {
    }
}
