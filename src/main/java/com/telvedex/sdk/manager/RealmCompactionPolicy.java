/*
 * Decides whether Realm should compact its file when it is opened. One shared instance, handed out
 * by getInstance, answers every call.
 */
package com.telvedex.sdk.manager;

import timber.log.Timber;

import io.realm.CompactOnLaunchCallback;

final class RealmCompactionPolicy implements CompactOnLaunchCallback {

    private static final RealmCompactionPolicy instance = new RealmCompactionPolicy();

    private RealmCompactionPolicy() {
    }

    public static CompactOnLaunchCallback getInstance() {
        return instance;
    }

    @Override
    public boolean shouldCompact(final long totalBytes, final long usedBytes) {
        // Compact when less than half of a file larger than 20 MB is in use
        boolean shouldCompact = false;
        // Example: totalBytes 31,457,280 (30 MB) and usedBytes 12,582,912 give 40% used, so it
        // compacts. Exactly 20 MB does not qualify, and totalBytes 0 gives NaN or infinity, which
        // fails the test.
        double percent = (double) usedBytes / totalBytes * 100.0;
        double totalSizeInMB = totalBytes / 1024.0 / 1024.0;
        if (percent < 50.0 && totalSizeInMB > 20.0) {
            Timber.i("should compact on next launch");
            shouldCompact = true;
        }
        return shouldCompact;
    }
}
