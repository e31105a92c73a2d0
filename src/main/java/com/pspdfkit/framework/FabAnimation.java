/*
 * Animates a view's scale to 1 to show it or to 0 to hide it, as the subscribe body of a
 * Completable that completes when the animation ends. A view being shown is made visible before
 * scaling, and one being hidden turns invisible only after scaling reaches zero.
 */
package com.pspdfkit.framework;

import android.view.View;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Shows or hides a floating action button by scaling it up from nothing or down to nothing;
 * completes when the animation ends.
 */
public final class FabAnimation implements CompletableOnSubscribe {

    public enum FabAnimationType {
        FADE_IN, FADE_OUT
    }

    private final View view;
    private final FabAnimationType type;
    private final long duration;

    public FabAnimation(View view, FabAnimationType type, long duration) {
        this.view = view;
        this.type = type;
        this.duration = duration;
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        final float target = type == FabAnimationType.FADE_IN ? 1f : 0f;
        if (type == FabAnimationType.FADE_IN) {
            view.setVisibility(View.VISIBLE);
        }
        // Starts from the view's current scale, not from 0 or 1.
        view.animate().scaleX(target).scaleY(target).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (type == FabAnimationType.FADE_OUT) {
                    view.setVisibility(View.INVISIBLE);
                }
                emitter.onComplete();
            }
        });
    }
}
