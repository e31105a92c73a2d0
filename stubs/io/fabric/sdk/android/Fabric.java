/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (the crash-reporting kit host), which no registry serves.
 * A plain stand-in: it takes the kits it is started with and reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric SINGLETON = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Object... kits) {
        return SINGLETON;
    }
}
