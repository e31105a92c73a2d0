/*
 * Kinds of gesture used as keys when routing touch events to handlers.
 */
package com.pspdfkit.framework;

public enum GestureType {
    Tap,
    DoubleTap,
    LongPress,
    Scroll,
}
