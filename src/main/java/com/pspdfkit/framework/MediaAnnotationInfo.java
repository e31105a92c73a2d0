/*
 * Holds how a media annotation should play and handles the temporary file behind it. forAnnotation
 * accepts a MediaAnnotation, reading autoplay and controls from its media options, or a
 * LinkAnnotation whose URI action parses as a media URI, taking autoplay and a start offset from
 * the URI's video settings; any other annotation gives null. resolvedUri and deletePending are
 * atomic and package-visible. deleteTempFile reads the URI and records in deletePending whether a
 * deletion is still owed.
 */
package com.pspdfkit.framework;

import android.net.Uri;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.MediaAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.media.MediaLinkUtils;
import com.pspdfkit.media.MediaUri;

import java.io.File;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaAnnotationInfo {
    public final Annotation annotation;
    private final int sourceType;
    public final boolean autoPlay;
    public final boolean controlsEnabled;
    /**
     * Start offset in milliseconds. It is always 0 for media annotations; for links it is the
     * video-settings offset times 1000, so an offset of 5 becomes 5000.
     */
    private final int offsetMs;
    /**
     * Public and mutable, unlike the other playback fields. It starts false.
     */
    public boolean prepared = false;
    final AtomicReference<Uri> resolvedUri = new AtomicReference<>(null);
    final AtomicBoolean deletePending = new AtomicBoolean(false);

    public static MediaAnnotationInfo forAnnotation(Annotation annotation) {
        if (annotation instanceof MediaAnnotation) {
            EnumSet<MediaOptions> mediaOptions = ((MediaAnnotation) annotation).getMediaOptions();
            return new MediaAnnotationInfo(annotation,
                SourceType.ANNOTATION,
                mediaOptions.contains(MediaOptions.AUTO_PLAY),
                mediaOptions.contains(MediaOptions.CONTROLS_ENABLED),
                0);
        } else if (annotation instanceof LinkAnnotation) {
            MediaUri mediaUri = getMediaUri((LinkAnnotation) annotation);
            if (mediaUri != null) {
                MediaLinkUtils.VideoSettings videoSettings = mediaUri.getVideoSettingsFromOptions();
                return new MediaAnnotationInfo(annotation,
                    SourceType.LINK,
                    videoSettings.autoplay,
                    true,
                    1000 * videoSettings.offset);
            }
        }
        return null;
    }

    private MediaAnnotationInfo(Annotation annotation, int sourceType, boolean autoPlay, boolean controlsEnabled, int offsetMs) {
        this.annotation = annotation;
        this.sourceType = sourceType;
        this.autoPlay = autoPlay;
        this.controlsEnabled = controlsEnabled;
        this.offsetMs = offsetMs;
    }

    /**
     * Returns null unless the link's action is a UriAction whose parsed URI has type MEDIA.
     */
    public static MediaUri getMediaUri(LinkAnnotation linkAnnotation) {
        Action action = linkAnnotation.getAction();
        if (action instanceof UriAction) {
            MediaUri mediaUri = MediaUri.parse(((UriAction) action).getUri());
            if (mediaUri.getType() == MediaUri.UriType.MEDIA) {
                return mediaUri;
            }
        }
        return null;
    }

    public final void deleteTempFile() {
        // Link sources never own a temporary file, so nothing is deleted and deletePending stays
        // unchanged.
        if (sourceType == SourceType.LINK) {
            return;
        }
        Uri uri = resolvedUri.get();
        if (uri == null) {
            // Not resolved yet; deletion is retried once the URI is known.
            deletePending.set(true);
            return;
        }
        File file = new File(uri.getPath());
        // If the path is not a regular file, the method returns without touching deletePending.
        if (!file.isFile()) {
            return;
        }
        new StringBuilder("Deleting temporary media file for annotation: ").append(annotation);
        // deletePending ends up true when delete fails and false when it succeeds.
        deletePending.set(!file.delete());
    }

    /**
     * Integer constants stand in for an enum, and sourceType stores one of these two values.
     */
    static final class SourceType {
        public static final int ANNOTATION = 1;
        public static final int LINK = 2;
        private static final int[] VALUES;
        static {
            VALUES = new int[] {ANNOTATION, LINK};
        }

        protected SourceType() {
        }
    }
}
