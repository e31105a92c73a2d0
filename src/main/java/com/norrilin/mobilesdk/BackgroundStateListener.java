/*
 * Tracks whether one of the SDK's camera screens is in the foreground: the screens report
 * their resume and pause here.
 */
package com.norrilin.mobilesdk;

public class BackgroundStateListener {
    private static BackgroundStateListener instance;

    private int resumedActivities = 0;

    public static synchronized BackgroundStateListener getInstance() {
        if (instance == null) {
            instance = new BackgroundStateListener();
        }
        return instance;
    }

    public synchronized void onActivityResumed() {
        resumedActivities++;
    }

    public synchronized void onActivityPaused() {
        if (resumedActivities > 0) {
            resumedActivities--;
        }
    }

    public synchronized boolean isInBackground() {
        return resumedActivities == 0;
    }
}
