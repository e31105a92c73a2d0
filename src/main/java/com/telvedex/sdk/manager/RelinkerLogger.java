package com.telvedex.sdk.manager;

final class RelinkerLogger implements com.getkeepsafe.relinker.b.d {
    private static final RelinkerLogger INSTANCE = new RelinkerLogger();

    private RelinkerLogger() {}

    public static com.getkeepsafe.relinker.b.d getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
    CameraManager.access$6600(message);
    }
}
