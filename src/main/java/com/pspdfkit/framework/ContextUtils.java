/*
 * Walks down chains of context wrappers, starting from a context or from a view's context, until
 * it reaches an activity.
 */
package com.pspdfkit.framework;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity behind a context or a view.
 */
public final class ContextUtils {

    private ContextUtils() {}

    public static Activity findActivity(Context context) {
        // Returns null when the chain ends in a context that is neither a wrapper nor an activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivityFromView(View view) {
        return findActivity(view.getContext());
    }
}
