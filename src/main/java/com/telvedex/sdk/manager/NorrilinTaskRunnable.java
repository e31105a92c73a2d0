package com.telvedex.sdk.manager;

/**
 * Lets a call of manager.scan(true) be passed around and run later as a plain Runnable, with the
 * manager captured at creation.
 */
final class NorrilinTaskRunnable implements Runnable {
    private final NorrilinManager manager;

    private NorrilinTaskRunnable(NorrilinManager manager) {
        this.manager = manager;
    }

    public static Runnable create(NorrilinManager manager) {
        return new NorrilinTaskRunnable(manager);
    }

    @Override
    public void run() {
        manager.scan(true);
    }
}
