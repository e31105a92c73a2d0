/*
 * Base GestureHandler whose hooks all decline or do nothing, so a subclass overrides only the
 * gestures it wants. canHandle is final and maps each GestureType to one overridable check, such
 * as onTapGesture. ListGestureHandler joins a list of child handlers into one handler. It
 * broadcasts touch down, show press and up to every child. For each gesture type it keeps its own
 * candidate list and narrows it as children consume events.
 */
package com.pspdfkit.framework;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GestureHandlerAdapter implements GestureHandler {

    public GestureHandlerAdapter() {}

    @Override
    public boolean canStartTouch(final MotionEvent e) {
        // Declining by default means the recognizer never makes an adapter the sole owner of a
        // touch unless a subclass opts in.
        return false;
    }

    @Override
    public void onTouchDown(final MotionEvent e) {}

    @Override
    public final boolean canHandle(final GestureType type, final MotionEvent e) {
        boolean result = false;
        switch (type) {
            case Tap:
                 result = onTapGesture(e);
                 break;
            case DoubleTap:
                 result = onDoubleTapGesture(e);
                 break;
            case LongPress:
                 result = onLongPressGesture();
                 break;
            case Scroll:
                 result = onScrollGesture(e);
                 break;
            // Reached only for a type not listed above, in which case the result stays false.
            default:
                Logger2.logError(1, "PSPDFKit.Gestures", "Encountered unhandled gesture.");
        }
        return result;
    }

    public boolean onTapGesture(final MotionEvent e) {
        return false;
    }

     public boolean onDoubleTapGesture(final MotionEvent e) {
        return false;
    }

    public boolean onLongPressGesture() {
        return false;
    }

    public boolean onScrollGesture(final MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent e) {}

    @Override
    public void onUp(final MotionEvent e) {}

    @Override
    public boolean onSingleTap(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onLongPress(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        return false;
    }

    public static final class ListGestureHandler extends GestureHandlerAdapter {

        private final List<GestureHandler> handlers;
        private final List<GestureHandler> tapHandlers;
        private final List<GestureHandler> doubleTapHandlers;
        private final List<GestureHandler> longPressHandlers;
        private final List<GestureHandler> scrollHandlers;

        /**
         * The given list is kept by reference, so later changes to it change which children get
         * events. Each per-type list starts with room for all children.
         */
        public ListGestureHandler(final List<GestureHandler> handlers) {
            super();
            this.handlers = handlers;
            tapHandlers = new ArrayList<GestureHandler>(handlers.size());
            doubleTapHandlers = new ArrayList<GestureHandler>(handlers.size());
            longPressHandlers = new ArrayList<GestureHandler>(handlers.size());
            scrollHandlers = new ArrayList<GestureHandler>(handlers.size());
        }

        @Override
        public final boolean onTapGesture(final MotionEvent e) {
            // Only children whose own canHandle accepts a tap become tap candidates, so this check
            // accepts when at least one child does. The other three checks work the same way for
            // their types.
            tapHandlers.clear();
            for (final GestureHandler handler : handlers) {
                if (handler.canHandle(GestureType.Tap, e)) {
                    tapHandlers.add(handler);
                }
            }
            return !tapHandlers.isEmpty();
        }

        @Override
        public final boolean onDoubleTapGesture(final MotionEvent e) {
            doubleTapHandlers.clear();
            for (final GestureHandler handler : handlers) {
                if (handler.canHandle(GestureType.DoubleTap, e)) {
                    doubleTapHandlers.add(handler);
                }
            }
            return !doubleTapHandlers.isEmpty();
        }

        @Override
        public final boolean onLongPressGesture() {
            longPressHandlers.clear();
            for (final GestureHandler handler : handlers) {
                if (handler.canHandle(GestureType.LongPress, null)) {
                    longPressHandlers.add(handler);
                }
            }
            return !longPressHandlers.isEmpty();
        }

        @Override
        public final boolean onScrollGesture(final MotionEvent e) {
            scrollHandlers.clear();
            for (final GestureHandler handler : handlers) {
                if (handler.canHandle(GestureType.Scroll, e)) {
                    scrollHandlers.add(handler);
                }
            }
            return !scrollHandlers.isEmpty();
        }

        @Override
        public final void onTouchDown(final MotionEvent e) {
            // Broadcast to every child, whether or not the child is a candidate; onShowPress and
            // onUp below do the same.
            for (final GestureHandler handler : handlers) {
                handler.onTouchDown(e);
            }
        }

        @Override
        public final void onShowPress(final MotionEvent e) {
            for (final GestureHandler handler : handlers) {
                handler.onShowPress(e);
            }
        }

        @Override
        public final void onUp(final MotionEvent e) {
            for (final GestureHandler handler : handlers) {
                handler.onUp(e);
            }
        }

        @Override
        public final boolean onSingleTap(final MotionEvent e) {
            boolean result = false;
            // The first child that returns true consumes the tap and later children are not asked.
            // The candidates are then cleared, so a second call before the next check finds none;
            // long press and double tap follow the same rule.
            for (final GestureHandler handler : tapHandlers) {
                if (result = handler.onSingleTap(e)) {
                    break;
                }
            }
            tapHandlers.clear();
            return result;
        }

        @Override
        public final boolean onLongPress(final MotionEvent e) {
            boolean result = false;
            for (final GestureHandler handler : longPressHandlers) {
                if (result = handler.onLongPress(e)) {
                    break;
                }
            }
            longPressHandlers.clear();
            return result;
        }

        @Override
        public final boolean onDoubleTap(final MotionEvent e) {
            boolean result = false;
            for (final GestureHandler handler : doubleTapHandlers) {
                if (result = handler.onDoubleTap(e)) {
                    break;
                }
            }
            doubleTapHandlers.clear();
            return result;
        }

        @Override
        public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            // Children that decline are removed, and the first child that accepts becomes the only
            // candidate. For example, candidates [A, B] where A declines and B accepts leave [B],
            // so the next scroll asks B first.
            boolean result = false;
            final Iterator<GestureHandler> iterator = scrollHandlers.iterator();
            while (iterator.hasNext()) {
                final GestureHandler handler = iterator.next();
                if (result = handler.onScroll(e1, e2, distanceX, distanceY)) {
                    scrollHandlers.clear();
                    scrollHandlers.add(handler);
                    break;
                } else {
                    iterator.remove();
                }
            }
            return result;
        }
    }
}
