package com.pspdfkit.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * Soft keyboard utilities.
 * <p>
 * Includes:
 * <ul>
 * <li>Methods to show, hide the soft keyboard
 * <li>a keyboard visibility observer:  {@link #observeKeyboardVisibility(Activity, KeyboardVisibilityListener)}
 * <li>Helpers for reading and updating the activity's soft input mode.
 * </ul>
 */
public final class KeyboardUtils {

    private static boolean enabled = true;

    /**
     * Shows the keyboard for a given {@link View} using heuristics to determine the proper flags.
     *
     * @param view The view to be used to show the keyboard.
     */
    public static void showKeyboard(final View view) {
        showKeyboard(view, null);
    }

    /**
     * Shows the keyboard for a given {@link View} using heuristics to determine the proper flags.
     *
     * @param view     The view to be used to show the keyboard.
     * @param listener The listener to be called when the keyboard is shown/hidden.
     */
    public static void showKeyboard(final View view, final KeyboardVisibilityListener listener) {
        // If the landscape mode is not enabled, or it's a wide screen, we don't display the keyboard in fullscreen
        boolean fullScreenKeyboard = DeviceUtils.isLandscape(view.getContext()) && !DeviceUtils.isWideScreen(view.getContext());

        final int flags = fullScreenKeyboard
                ? InputMethodManager.SHOW_FORCED
                : InputMethodManager.SHOW_IMPLICIT;

        showKeyboardWithMode(view, flags, listener);
    }

    /**
     * Shows the keyboard using a specific flag.
     *
     * @param view The view to be used to show the keyboard.
     * @param flag Modifier flags passed to {@link InputMethodManager}'s 'showSoftInput'.
     */
    public static void showKeyboard(final View view, final int flag) {
        showKeyboardWithMode(view, flag, null);
    }

    /**
     * Shows the keyboard for a given {@link View} using the given flags.
     *
     * @param view     The view to be used to show the keyboard.
     * @param mode     Modifier flags passed to {@link InputMethodManager}'s 'showSoftInput'.
     * @param listener The listener to be called when the keyboard is shown/hidden.
     */
    private static void showKeyboardWithMode(final View view, final int mode, final KeyboardVisibilityListener listener) {
        if (enabled) {
            final InputMethodManager imm = getInputMethodManager(view);

            if (listener == null) {
                imm.showSoftInput(view, mode);
            } else {
                final Handler handler = new Handler(Looper.getMainLooper());

                imm.showSoftInput(view, mode, new KeyboardResultReceiver(handler, listener));
            }
        }
    }

    /**
     * Hides the keyboard which was assigned to the given {@link View}'s {@link IBinder} window
     * token.
     *
     * @param view The view to be used to hide the keyboard. Can be any view as they all have the
     *             same root view.
     */
    public static void hideKeyboard(final View view) {
        IBinder windowToken = view.getWindowToken();

        if (windowToken == null) {
            // Keyboard hiding is not working when the view is detached from window.
            // As a workaround, we can obtain the Activity's window token.
            if (view.getContext() instanceof Activity) {
                final Activity activity = (Activity) view.getContext();
                if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                    windowToken = activity.getWindow().getDecorView().getWindowToken();
                }
            }
            if (windowToken == null) {
                Logger2.log("PSPDFKit.KeyboardUtils", "KeyboardUtils#hideKeyboard was called with a detached view. Hiding keyboard will not work on some device.");
            }
        }
        final InputMethodManager imm = getInputMethodManager(view);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Creates an observer of keyboard visibility changes for the activity of the given view.
     * {@link KeyboardVisibilityObserver#removeLayoutListener()} has to be called to release it.
     *
     * @param view     A view attached to the observed activity.
     * @param listener The listener to be called when the keyboard is shown/hidden.
     * @return The created observer.
     */
    public static KeyboardVisibilityObserver observeKeyboardVisibility(final View view, final KeyboardVisibilityListener listener) {
        return new KeyboardVisibilityObserver(view, listener);
    }

    /**
     * Creates an observer of keyboard visibility changes for the given activity.
     * {@link KeyboardVisibilityObserver#removeLayoutListener()} has to be called to release it.
     *
     * @param activity The observed activity.
     * @param listener The listener to be called when the keyboard is shown/hidden.
     * @return The created observer.
     */
    public static KeyboardVisibilityObserver observeKeyboardVisibility(final Activity activity, final KeyboardVisibilityListener listener) {
        return new KeyboardVisibilityObserver(activity, listener);
    }

    /**
     * Receives results from InputMethodManager hide/show requests.
     */
    static final class KeyboardResultReceiver extends ResultReceiver {

        private final WeakReference<KeyboardVisibilityListener> callback;

        public KeyboardResultReceiver(final Handler handler, final KeyboardVisibilityListener callback) {
            super(handler);
            this.callback = new WeakReference<>(callback);
        }

        @Override
        protected final void onReceiveResult(final int resultCode, final Bundle resultData) {
            final KeyboardVisibilityListener callback = this.callback.get();

            if (callback != null) {
                callback.onKeyboardVisible(resultCode == InputMethodManager.RESULT_SHOWN ||
                        resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }
    }

    /**
     * A simple observer that allows to listen to keyboard visibility changes.
     * <p>
     * It uses root view's {@link ViewTreeObserver.OnGlobalLayoutListener} internally. and updates
     * keyboard visibility state accordingly.
     */
    public static final class KeyboardVisibilityObserver {

        private final Activity activity;
        private final View decorView;
        private final KeyboardVisibilityListener listener;
        private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        private final Rect visibleFrame = new Rect();
        public int keyboardHeight = 0;
        private int lastKeyboardHeight;

        public KeyboardVisibilityObserver(final View view, final KeyboardVisibilityListener listener) {
            this(ContextUtils.getActivityFromView(view), listener);
        }

        public KeyboardVisibilityObserver(final Activity activity, final KeyboardVisibilityListener listener) {
            this.activity = activity;
            this.decorView = activity.getWindow().getDecorView();
            this.listener = listener;

            updateKeyboardState(false);

            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    updateKeyboardState(true);
                }
            };

            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        final void updateKeyboardState(final boolean notify) {
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            int currentDecorHeight = decorView.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                // we need to account for 2 scenarios: The top half of a windows in
                // multiwindow mode. Here we need also pull also the top inset into account.
                // For the bottom window, the one with the keyboard, the top inset will be 0, so,
                // we account for this too.
                final WindowInsets insets = decorView.getRootWindowInsets();
                if (insets != null) {
                    currentDecorHeight = decorView.getHeight() + visibleFrame.top - insets.getStableInsetTop() - insets.getStableInsetBottom();
                }
            }
            final int keyboardHeightInLayout = Math.max(0, currentDecorHeight - visibleFrame.bottom);

            if (keyboardHeightInLayout != lastKeyboardHeight) {
                if (keyboardHeightInLayout > DisplayUtils.getMinKeyboardHeight(activity)) {
                    if (this.keyboardHeight == 0) {
                        // The keyboard is visible.
                        this.keyboardHeight = keyboardHeightInLayout;
                        if (notify) {
                            listener.onKeyboardVisible(true);
                        }
                    }
                } else {
                    if (this.keyboardHeight > 0) {
                        // The keyboard is hidden.
                        this.keyboardHeight = 0;
                        if (notify) {
                            listener.onKeyboardVisible(false);
                        }
                    }
                }
            }

            lastKeyboardHeight = keyboardHeightInLayout;
        }

        /**
         * Returns the keyboard visibility state.
         *
         * @return true if the keyboard is visible, false otherwise.
         */
        public final boolean isKeyboardVisible() {
            return keyboardHeight > 0;
        }

        /**
         * Note: This method has to be called to remove layout listener attached to root view.
         */
        public final void removeLayoutListener() {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Keyboard visibility state change listener.
     */
    public interface KeyboardVisibilityListener {

        /**
         * Notifies observer when the keyboard is shown or hidden.
         *
         * @param isVisible True if the keyboard is visible, false otherwise.
         */
        void onKeyboardVisible(boolean isVisible);
    }

    /**
     * Returns {@link android.view.inputmethod.InputMethodManager}.
     *
     * @param view The view to be used to retrieve the input method manager.
     */
    private static InputMethodManager getInputMethodManager(final View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Sets the {@code softInputMode} of the activity window's layout params to {@code mode}
     * (see also {@link android.view.WindowManager.LayoutParams}).
     *
     * @param context The context from which the activity will be derived. If it has no activity,
     *                the call is ignored.
     * @param mode The mode that will be applied to the window.
     * @return The old soft input mode, or 0 if the context has no activity.
     */
    public static int setSoftInputMode2(final Context context, final int mode) {
        final Activity activity = ContextUtils.findActivity(context);
        if (activity != null) {
            final int previousMode = getSoftInputMode(context);
            activity.getWindow().setSoftInputMode(mode);
            return previousMode;
        }
        return 0;
    }

    public static int getSoftInputMode(final Context context) {
        final Activity activity = ContextUtils.findActivity(context);
        return activity == null ? 0 : activity.getWindow().getAttributes().softInputMode;
    }

    public static int getSoftInputAdjustMode(final Context context) {
        final Activity activity = ContextUtils.findActivity(context);
        return activity == null ? 0 : activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
    }
}
