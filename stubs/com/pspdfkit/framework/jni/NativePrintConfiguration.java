// Stand-in for the native PDF engine's print job settings (com.pspdfkit.framework.jni.NativePrintConfiguration).
package com.pspdfkit.framework.jni;

import java.util.HashSet;
import java.util.TreeSet;

public final class NativePrintConfiguration {
    final NativeDocument document;
    final TreeSet<Integer> pagesToPrint = new TreeSet<>();
    int mediaWidth;
    int mediaHeight;
    int density;
    boolean monochrome;
    boolean preview;
    NativePageCache cache;

    private NativePrintConfiguration(NativeDocument document) {
        this.document = document;
    }

    public static NativePrintConfiguration create(NativeDocument document) {
        return new NativePrintConfiguration(document);
    }

    public void setPagesToPrint(HashSet<Integer> pages) {
        pagesToPrint.clear();
        pagesToPrint.addAll(pages);
    }

    public void setMediaSize(int width, int height) {
        this.mediaWidth = width;
        this.mediaHeight = height;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setMonochrome(boolean monochrome) {
        this.monochrome = monochrome;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setCache(NativePageCache cache) {
        this.cache = cache;
    }
}
