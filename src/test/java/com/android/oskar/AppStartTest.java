/*
 * Drives the app under Robolectric from SplashActivity through each activity it starts, printing
 * the visible text of every screen. It then checks that the chain ends on StartActivity within
 * three screens. follow builds each activity and advances the main looper until the application
 * records a started Intent. activityClass turns that Intent into the next activity class. texts
 * walks the view tree to produce what is printed.
 */
package com.android.oskar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.oskar.ui.activity.SplashActivity;
import com.android.oskar.ui.activity.StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as the README's start command runs it: App as the manifest names it, SplashActivity,
 * then each screen it leads to, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void signedOutUserIsLedFromSplashToTheWelcomeScreen() {
        List<Activity> screens = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 3);
        // The class has no @Config application, so Robolectric uses the application the manifest
        // names.
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        // If the chain stops before three screens, the last screen actually reached is the one
        // checked.
        assertEquals(StartActivity.class, screens.get(screens.size() - 1).getClass());
    }

    /** Shows the screen, waits for the screen it starts, and goes on there, at most max screens in all. */
    static List<Activity> follow(Activity activity, int max) {
        List<Activity> screens = new ArrayList<>();
        while (activity != null && screens.size() < max) {
            screens.add(activity);
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            Intent next = null;
            // Polls at most 100 times. Each pass advances the looper clock by 100 ms and also
            // sleeps 20 ms of real time for work on other threads. Example: a 2 s delayed start is
            // seen on the 20th pass.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag, and polling continues.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // A null Intent ends the walk. Otherwise the next activity is built with the same
            // Intent, so its extras arrive.
            activity = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        return screens;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The started Intent must name an explicit component; its class is loaded by name and
            // cast unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen: each shown TextView's text and hint, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view contributes nothing, and neither does any of its subtree.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint. Example: an empty field with hint "Email" yields
            // "Email".
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first: a parent's text comes before its children's, and children are taken
                // in index order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
