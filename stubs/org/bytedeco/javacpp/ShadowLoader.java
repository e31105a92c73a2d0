/*
 * Stand-in for JavaCPP's native library loading (the OpenCV and FFmpeg libraries of the served
 * javacpp-presets 1.4.4 are built for other machines than this one): a Robolectric shadow of Loader,
 * registered with @Config(shadows = ...), that loads nothing. The native methods that the SDK's camera
 * calls are shadowed beside it (ShadowScalar, ShadowSize).
 */
package org.bytedeco.javacpp;

import java.net.URL;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Loader.class, isInAndroidSdk = false)
public class ShadowLoader {

    @Implementation
    protected static String load(Class cls, Properties properties, boolean pathsFirst) {
        return null;
    }

    @Implementation
    protected static String loadLibrary(URL[] urls, String libnameversion, String... preloaded) {
        return null;
    }
}
