package com.pspdfkit.framework;

import java.util.List;

/**
 * Plays the media entries of one page; the states saved for the page are handed to it once
 * (restoredStates) when MediaCodecLimiter applies them.
 */
public final class PageMediaHandler {
    private final int pageIndex;
    private final MediaEntryRegistry registry;
    public boolean statesApplied = false;
    public List<PageLayoutState> restoredStates;

    public PageMediaHandler(int pageIndex, MediaEntryRegistry registry) {
        this.pageIndex = pageIndex;
        this.registry = registry;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** Stops playing the entry, so that its codec is free for another. */
    public void releaseEntry(MediaAnnotationInfo entry) {
        registry.release(entry);
    }
}
