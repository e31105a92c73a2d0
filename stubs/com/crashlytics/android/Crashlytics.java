/*
 * Stand-in for Crashlytics' com.crashlytics.android.Crashlytics kit, which no registry serves.
 * A plain stand-in: crash reports go nowhere.
 */
package com.crashlytics.android;

public class Crashlytics {
    public Crashlytics() {
    }
}
