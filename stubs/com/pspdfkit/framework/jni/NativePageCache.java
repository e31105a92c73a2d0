// Stand-in for the native PDF engine's rendered-page cache (com.pspdfkit.framework.jni.NativePageCache).
package com.pspdfkit.framework.jni;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps pages as Java byte arrays in an access-ordered LinkedHashMap, where the library's cache is
 * kept by its native core. Eviction drops least recently used entries until the byte total fits
 * maxBytes. A single page larger than maxBytes is therefore evicted along with everything else.
 */
public final class NativePageCache {
    private final long maxBytes;
    private long bytes;
    private final LinkedHashMap<String, byte[]> pages = new LinkedHashMap<>(16, 0.75f, true);

    private NativePageCache(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public static NativePageCache create(long maxBytes) {
        return new NativePageCache(maxBytes);
    }

    public synchronized void put(String key, byte[] page) {
        byte[] old = pages.put(key, page);
        if (old != null) bytes -= old.length;
        bytes += page.length;
        while (bytes > maxBytes && !pages.isEmpty()) {
            Map.Entry<String, byte[]> eldest = pages.entrySet().iterator().next();
            bytes -= eldest.getValue().length;
            pages.remove(eldest.getKey());
        }
    }

    public synchronized byte[] get(String key) {
        return pages.get(key);
    }

    /** Drops every cached page whose key starts with the prefix (a document's uid). */
    public synchronized void invalidate(String prefix) {
        pages.entrySet().removeIf(entry -> {
            if (entry.getKey().startsWith(prefix)) {
                bytes -= entry.getValue().length;
                return true;
            }
            return false;
        });
    }

    public synchronized void clear() {
        pages.clear();
        bytes = 0;
    }
}
