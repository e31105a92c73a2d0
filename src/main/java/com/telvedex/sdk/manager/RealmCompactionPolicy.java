package com.telvedex.sdk.manager;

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
        return RealmManager.shouldCompact(totalBytes, usedBytes);
    }
}
