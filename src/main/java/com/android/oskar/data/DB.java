package com.android.oskar.data;

class DB {
    private DB() {
    }

    static long fakeId() {
        return -System.currentTimeMillis();
    }

    static boolean isFakeId(long id) {
        return id < 0;
    }
}
