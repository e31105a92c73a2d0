package com.pspdfkit.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A utility class to make it easier to deal with Activity windows and visibility flow.
 */
public final class ActivityWindowUtils {

    /**
     * Returns the top inset of an activity's window.
     *
     * @param context The activity that should be checked.
     * @return The top inset of the activity window, never negative.
     */
    public static int getTopInset(@NonNull final Activity context) {
        Rect insets = null;

        // we use the fallback way for lower api levels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getRootWindowInsets() requires API 23, so the calls are wrapped in their own methods.
            insets = getInsets(context);
        }
        if (insets == null) {
            final View decorView = context.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                insets = getSystemInsets(decorView);
            }
            if (insets == null) {
                insets = fallbackGetStableInsets(decorView);
            }
        }

        return Math.max(0, insets.top);
    }

    @RequiresApi(23)
    private static Rect getInsets(@NonNull final Activity context) {
        final WindowInsets windowInsets = context.getWindow().getDecorView().getRootWindowInsets();
        if (windowInsets != null) {
            return new Rect(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return null;
    }

    @RequiresApi(23)
    private static Rect getSystemInsets(@NonNull final View decorView) {
        final WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets != null) {
            return new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return null;
    }

    private static Rect fallbackGetStableInsets(@NonNull final View decorView) {
        final int w = decorView.getWidth();
        final int h = decorView.getHeight();
        final Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        r.set(r.left, r.top, Math.max(0, w - r.right), Math.max(0, h - r.bottom));
        return r;
    }

    @Nullable
    public static ActivityEventController findActivityController(@NonNull final Context context) {
        ActivityEventController result = null;

        Activity activity = ContextUtils.findActivity(context);
        if (activity != null) {
            Object controller = null;
            Map<Class, WeakReference<Object>> features = GlobalState.getFeatureRegistry().activityFeatures.get(activity);
            if (features != null) {
                WeakReference<Object> reference = features.get(ActivityEventController.class);
                if (reference != null) {
                    controller = reference.get();
                    if (controller == null) {
                        // The controller was garbage collected, drop the stale entry.
                        features.remove(ActivityEventController.class);
                    }
                }
            }
            result = (ActivityEventController) controller;
        }

        return result;
    }

    /**
     * Registers a new {@link ActivityEventController.ActivityEventListener} for the given context.
     *
     * @param context the activity context that the listener should be added for.
     * @param listener an optional previously registered listener that will be removed.
     * @return The newly registered listener or null if no controller exists for the context.
     */
    public static @Nullable ActivityEventController.ActivityEventListener registerListener(@NonNull final Context context, @Nullable final ActivityEventController.ActivityEventListener listener) {
        ActivityEventController.ActivityEventListener callback = null;

        ActivityEventController controller = findActivityController(context);
        if (controller != null) {
            callback = new ActivityEventController.ActivityEventListener();
            controller.listeners.add(callback);
            if (!controller.state.isActive()) {
                controller.activate();
            }
            if (listener != null) {
                controller.removeListener(listener);
            }
        }

        return callback;
    }

    /**
     * Removes a listener.
     *
     * @param context the context the listener should be removed from.
     * @param listener the listener that should be removed.
     */
    public static void unregisterListener(@NonNull final Context context, @NonNull final ActivityEventController.ActivityEventListener listener) {
        final ActivityEventController controller = findActivityController(context);
        if (controller != null) {
            controller.removeListener(listener);
        }
    }

    public static int getSystemUiVisibility2(@NonNull final Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }
}
