package com.telvedex.sdk.manager;

final class RelinkerLogger implements com.getkeepsafe.relinker.ReLinker.Logger {
    private static final RelinkerLogger INSTANCE = new RelinkerLogger();

    private RelinkerLogger() {}

    public static com.getkeepsafe.relinker.ReLinker.Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
    CameraManager.access$6600(message);
    }
}
