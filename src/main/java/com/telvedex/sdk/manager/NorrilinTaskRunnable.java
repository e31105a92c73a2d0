package com.telvedex.sdk.manager;

final class NorrilinTaskRunnable implements Runnable {
    private final NorrilinManager$3 manager;

    private NorrilinTaskRunnable(NorrilinManager$3 manager) {
        this.manager = manager;
    }

    public static Runnable create(NorrilinManager$3 manager) {
        return new NorrilinTaskRunnable(manager);
    }

    @Override
    public void run() {
        NorrilinManager$3.access$2700(manager);
    }
}
