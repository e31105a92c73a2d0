/*
 * Contract between GestureRecognizer and one consumer of touch input: canStartTouch claims a whole
 * touch, canHandle opts into a gesture type at touch down, and the other callbacks deliver that
 * gesture.
 */
package com.pspdfkit.framework;

import android.view.MotionEvent;

/**
 * An interface for handling single gestures.
 *
 * Methods returning a boolean return true when the handler consumes the event.
 */
public interface GestureHandler {
    public boolean canStartTouch(MotionEvent e);
    public void onTouchDown(MotionEvent e);
    public boolean canHandle(GestureType type, MotionEvent e);
    public void onShowPress(MotionEvent e);
    public boolean onSingleTap(MotionEvent e);
    public boolean onLongPress(MotionEvent e);
    public boolean onDoubleTap(MotionEvent e);
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    public void onUp(MotionEvent e);
}
