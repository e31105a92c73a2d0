/*
 * Linearly interpolates between any two Number values for Android property animations, returning a
 * float.
 */
package com.microblink.secured;

import android.animation.TypeEvaluator;

public final class FloatEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float startFloat = ((Number) startValue).floatValue();
        float endFloat = ((Number) endValue).floatValue();
        // Example: fraction 0.25 from 10 to 20 gives 10 + 0.25 * 10 = 12.5.
        return startFloat + fraction * (endFloat - startFloat);
    }
}
