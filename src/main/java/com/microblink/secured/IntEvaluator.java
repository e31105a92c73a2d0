/*
 * Linearly interpolates between two Integer values for Android property animations, truncating the
 * result toward zero.
 */
package com.microblink.secured;

import android.animation.TypeEvaluator;

public final class IntEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Inputs must be Integer; other Number types fail this cast.
        int startInt = (Integer) startValue;
        int endInt = (Integer) endValue;
        // Example: fraction 0.5 from 1 to 2 gives 1.5, which the cast truncates to 1.
        return (int)(startInt + fraction * (endInt - startInt));
    }
}
