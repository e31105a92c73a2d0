/*
 * Caps how many media annotation entries stay prepared at once. The cap comes from the device's
 * media codec capabilities, or is 1 below API 23 or when multiple media instances are disabled in
 * the configuration. As a registry listener it queues added entries in order and, over the cap,
 * hands the oldest to its page's handler for release. It also distributes saved page layout states
 * among page handlers by page number.
 */
package com.pspdfkit.framework;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.pspdfkit.configuration.PdfConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class MediaCodecLimiter implements MediaEntryRegistry.Listener {
    public List<PageLayoutState> savedStates;
    public final Set<PageMediaHandler> pageHandlers;
    private final int maxInstances;

    /**
     * Entries in the order they were added; the head is released first when the cap is exceeded.
     */
    public final LinkedList<MediaAnnotationInfo> activeEntries = new LinkedList<>();
    /**
     * Mirrors the size of activeEntries, updated with each add and removal.
     */
    private int activeCount = 0;

    public MediaCodecLimiter(PdfConfiguration pdfConfiguration) {
        this.pageHandlers = new HashSet<>();
        this.savedStates = null;
        if (Build.VERSION.SDK_INT < 23 || !pdfConfiguration.isPlayingMultipleMediaInstancesEnabled()) {
            this.maxInstances = 1;
            return;
        }
        // The limit is the smallest instance count supported by any codec type.
        MediaCodecList mediaCodecList = new MediaCodecList(0);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        int length = codecInfos.length;
        int minInstances = Integer.MAX_VALUE;
        int i = 0;
        while (i < length) {
            MediaCodecInfo mediaCodecInfo = codecInfos[i];
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            int typeCount = supportedTypes.length;
            int j = 0;
            int codecMin = minInstances;
            while (j < typeCount) {
                // Example: types allowing 16, 32 and 8 instances give a limit of 8.
                codecMin = Math.min(codecMin, mediaCodecInfo.getCapabilitiesForType(supportedTypes[j]).getMaxSupportedInstances());
                j++;
            }
            i++;
            minInstances = codecMin;
        }
        this.maxInstances = minInstances;
    }

    public static void applySavedStates(List<PageLayoutState> list, Set<PageMediaHandler> set) {
        // A null list is treated as empty, so handlers are still marked applied.
        if (list == null) {
            list = new ArrayList<>();
        }
        for (PageMediaHandler handler : set) {
            List<PageLayoutState> pageStates = new ArrayList<>();
            for (PageLayoutState pageLayoutState : list) {
                if (pageLayoutState.pageNumber == handler.getPageIndex()) {
                    pageStates.add(pageLayoutState);
                }
            }
            // Matched states are removed from the caller's list, so a state goes to at most one
            // handler and what remains belongs to pages without a handler.
            list.removeAll(pageStates);
            // Handlers are marked applied even with no states; restoredStates is set only when
            // some match.
            handler.statesApplied = true;
            if (!pageStates.isEmpty()) {
                handler.restoredStates = pageStates;
            }
        }
    }

    @Override
    public final void onEntryAdded(MediaAnnotationInfo mediaAnnotationInfo) {
        // A duplicate add is ignored and is not marked prepared again.
        if (this.activeEntries.contains(mediaAnnotationInfo)) {
            return;
        }
        this.activeEntries.addLast(mediaAnnotationInfo);
        this.activeCount++;
        // Example: with a cap of 1, adding A then B drops A from the queue and asks the handler
        // for A's page to release it; if no handler matches that page, A is only dropped from the
        // queue.
        if (this.activeCount > this.maxInstances) {
            // Over the limit: release the oldest entry.
            MediaAnnotationInfo oldest = this.activeEntries.removeFirst();
            this.activeCount--;
            PageMediaHandler handler = getHandlerForPage(oldest.annotation.getPageIndex());
            if (handler != null) {
                handler.releaseEntry(oldest);
            }
        }
        mediaAnnotationInfo.prepared = true;
    }

    @Override
    public final void onEntryReleased(MediaAnnotationInfo mediaAnnotationInfo) {
        // Releasing only clears the prepared flag; the entry stays queued until removed.
        mediaAnnotationInfo.prepared = false;
    }

    @Override
    public final void onEntryRemoved(MediaAnnotationInfo mediaAnnotationInfo) {
        // The count drops only when the entry was queued, keeping it equal to the queue size.
        if (this.activeEntries.remove(mediaAnnotationInfo)) {
            this.activeCount--;
        }
    }

    public final PageMediaHandler getHandlerForPage(int pageIndex) {
        for (PageMediaHandler handler : this.pageHandlers) {
            // Returns the first matching handler in set iteration order, or null when none
            // matches.
            if (handler != null && handler.getPageIndex() == pageIndex) {
                return handler;
            }
        }
        return null;
    }
}
