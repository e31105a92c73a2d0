/*
 * Hands out strictly decreasing negative ids, each below the previous one and below minus the
 * current epoch milliseconds.
 */
package com.android.oskar.data;

class DB {
    private DB() {
    }

    private static long lastFakeId;

    static synchronized long fakeId() {
        return lastFakeId = Math.min(lastFakeId - 1, -System.currentTimeMillis());
    }

    static boolean isFakeId(long id) {
        return id < 0;
    }
}
