package com.pspdfkit.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Features (controllers) registered per activity, looked up by their class.
 */
public final class FeatureRegistry {

    final Map<Activity, Map<Class, WeakReference<Object>>> activityFeatures = new WeakHashMap<>();
}
