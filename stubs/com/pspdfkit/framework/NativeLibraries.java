// Stand-in for the PDF library's native-engine loader and its worker threads (com.pspdfkit.framework.NativeLibraries).
// No native library is loaded: the engine stand-ins in framework/jni run on the JVM.
package com.pspdfkit.framework;

import io.reactivex.Scheduler;

public final class NativeLibraries {
    private NativeHandle handle;

    /** A worker thread with priority lanes, named after the engine part that uses it. */
    public static NativeHandle createHandle(String name) {
        return new NativeHandle(name);
    }

    private synchronized NativeHandle handle() {
        if (handle == null) {
            handle = createHandle("pspdfkit-worker");
        }
        return handle;
    }

    public Scheduler getScheduler(int priority) {
        return handle().createScheduler(priority);
    }

    public Scheduler getPriorityScheduler(int priority) {
        return handle().createScheduler(priority);
    }
}
