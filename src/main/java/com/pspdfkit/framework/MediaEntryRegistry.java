package com.pspdfkit.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * The media entries (media annotations and media links) that the pages have prepared for playing.
 * Listeners, such as MediaCodecLimiter, hear when an entry is added, released or removed.
 */
public final class MediaEntryRegistry {

    public interface Listener {
        void onEntryAdded(MediaAnnotationInfo mediaAnnotationInfo);

        void onEntryReleased(MediaAnnotationInfo mediaAnnotationInfo);

        void onEntryRemoved(MediaAnnotationInfo mediaAnnotationInfo);
    }

    private final List<MediaAnnotationInfo> entries = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void add(MediaAnnotationInfo entry) {
        entries.add(entry);
        for (Listener listener : listeners) {
            listener.onEntryAdded(entry);
        }
    }

    public void release(MediaAnnotationInfo entry) {
        for (Listener listener : listeners) {
            listener.onEntryReleased(entry);
        }
    }

    public void remove(MediaAnnotationInfo entry) {
        if (entries.remove(entry)) {
            for (Listener listener : listeners) {
                listener.onEntryRemoved(entry);
            }
        }
    }
}
