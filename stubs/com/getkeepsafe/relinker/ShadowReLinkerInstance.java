/*
 * Stand-in for the native libraries that the SDK's camera loads through ReLinker (OpenCV and FFmpeg built
 * for Android devices; none is built for this JVM): a Robolectric shadow of ReLinkerInstance, registered
 * with @Config(shadows = ShadowReLinkerInstance.class), that loads nothing.
 * The engines' Java classes are served, and their native methods are shadowed where the SDK calls them
 * (see org/bytedeco/javacpp/ShadowLoader).
 */
package com.getkeepsafe.relinker;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ReLinkerInstance.class, isInAndroidSdk = false)
public class ShadowReLinkerInstance {
    @Implementation
    protected void loadLibrary(Context context, String library) {
    }
}
