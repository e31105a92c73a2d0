// Stand-in for the PDF library's media link URI (com.pspdfkit.media.MediaUri): a link URI that names an
// audio or video file (by its extension), with its play settings in the query (autoplay, offset in
// seconds).
package com.pspdfkit.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaUri {

    public enum UriType {
        MEDIA, OTHER
    }

    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList(
            "mp4", "m4v", "mov", "3gp", "webm", "mkv", "mp3", "m4a", "aac", "wav", "ogg");

    private final Uri uri;
    private final UriType type;

    private MediaUri(Uri uri, UriType type) {
        this.uri = uri;
        this.type = type;
    }

    public static MediaUri parse(String uriString) {
        Uri uri = Uri.parse(uriString);
        String path = uri.getPath() != null ? uri.getPath() : uriString;
        int dot = path.lastIndexOf('.');
        String extension = dot >= 0 ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
        return new MediaUri(uri, MEDIA_EXTENSIONS.contains(extension) ? UriType.MEDIA : UriType.OTHER);
    }

    public UriType getType() {
        return type;
    }

    public MediaLinkUtils.VideoSettings getVideoSettingsFromOptions() {
        String autoplay = uri.isOpaque() ? null : uri.getQueryParameter("autoplay");
        String offset = uri.isOpaque() ? null : uri.getQueryParameter("offset");
        int offsetSeconds = 0;
        if (offset != null) {
            try {
                offsetSeconds = Integer.parseInt(offset);
            } catch (NumberFormatException ignored) {
                offsetSeconds = 0;
            }
        }
        return new MediaLinkUtils.VideoSettings("true".equalsIgnoreCase(autoplay) || "1".equals(autoplay), offsetSeconds);
    }

    /** The media as a URI to open: as given when it has a scheme, else a file in the app's files directory. */
    public Uri getFileUri(Context context) {
        if (uri.getScheme() != null) {
            return uri;
        }
        return Uri.fromFile(new File(context.getFilesDir(), uri.getPath()));
    }
}
