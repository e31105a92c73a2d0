package com.pspdfkit.framework;

import android.view.View;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Slides a view in or out sideways over the given distance while fading it; the reverse
 * directions move the other way (back). Completes when the animation ends.
 */
public final class SlideAnimation implements CompletableOnSubscribe {

    public enum SlideDirection {
        SLIDE_IN, SLIDE_OUT, SLIDE_IN_REVERSE, SLIDE_OUT_REVERSE
    }

    private final View view;
    private final SlideDirection direction;
    private final int distance;

    public SlideAnimation(View view, SlideDirection direction, int distance) {
        this.view = view;
        this.direction = direction;
        this.distance = distance;
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        final boolean slideIn = direction == SlideDirection.SLIDE_IN || direction == SlideDirection.SLIDE_IN_REVERSE;
        final boolean reverse = direction == SlideDirection.SLIDE_IN_REVERSE || direction == SlideDirection.SLIDE_OUT_REVERSE;
        // Forward: the new view comes in from the right and the old one leaves to the left.
        final float offset = reverse ? -distance : distance;
        if (slideIn) {
            view.setTranslationX(offset);
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().translationX(slideIn ? 0f : -offset).alpha(slideIn ? 1f : 0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!slideIn) {
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0f);
                    view.setAlpha(1f);
                }
                emitter.onComplete();
            }
        });
    }
}
