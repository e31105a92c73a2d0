// Stand-in for the PDF library's media link helpers (com.pspdfkit.media.MediaLinkUtils): the video
// settings a media link carries.
package com.pspdfkit.media;

public final class MediaLinkUtils {

    private MediaLinkUtils() {
    }

    public static final class VideoSettings {
        /** Whether the video starts by itself. */
        public final boolean autoplay;
        /** Where the video starts, in seconds. */
        public final int offset;

        public VideoSettings(boolean autoplay, int offset) {
            this.autoplay = autoplay;
            this.offset = offset;
        }
    }
}
