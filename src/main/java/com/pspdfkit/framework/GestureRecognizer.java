/*
 * Routes the gestures found by a TouchGestureDetector to GestureHandlers registered per
 * GestureType. Each onDown decides which handlers take part in the touch. A handler whose
 * canStartTouch returns true takes the touch alone; otherwise each type's list is filled with the
 * group members whose canHandle accepts it. Later callbacks read those per-type lists in
 * handlersByType and narrow them as handlers consume events.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatches the gestures detected by a {@link TouchGestureDetector} to groups of gesture handlers.
 */
public final class GestureRecognizer {
    /**
     * Union of all groups. A handler registered for several types appears once, and the set
     * iterates in HashSet order, not in registration order.
     */
    public final Set<GestureHandler> handlers = new HashSet<GestureHandler>();
    public Map<GestureType, HandlerGroup> groups;
    public Map<GestureType, List<GestureHandler>> handlersByType;
    /**
     * Handler that claimed the current touch in onDown, or null when none did.
     */
    GestureHandler activeHandler;
    public TouchGestureDetector detector;

    public GestureRecognizer(final Context context) {
        detector = new TouchGestureDetector(context, new GestureListener());
        detector.longPressEnabled = true;
        detector.doubleTapEnabled = true;
        groups = new HashMap<GestureType, HandlerGroup>();
        handlersByType = new HashMap<GestureType, List<GestureHandler>>();
        // Every type gets an empty list up front, so handlersByType.get never returns null, even
        // for types without a group.
        for (final GestureType type : GestureType.values()) {
            handlersByType.put(type, new ArrayList<GestureHandler>());
        }
    }

    public final void setHandlers(final GestureType type, final GestureHandler... handlers) {
        // Replaces any earlier group for this type, then rebuilds the flat set from all groups, so
        // a handler dropped from every group stops receiving broadcasts.
        groups.put(type, new HandlerGroup.FixedHandlerGroup(handlers));
        this.handlers.clear();
        for (final HandlerGroup group : groups.values()) {
            this.handlers.addAll(group.getHandlers());
        }
    }

    public final boolean onTouchEvent(final MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    final class GestureListener extends TouchGestureDetector.GestureDetectorListener {

        @Override
        public void onShowPress(final MotionEvent e) {
            if (activeHandler != null) {
                activeHandler.onShowPress(e);
            } else {
                for (final GestureHandler handler : handlers) {
                    handler.onShowPress(e);
                }
            }
        }

        @Override
        public void onUp(final MotionEvent e) {
            if (activeHandler != null) {
                activeHandler.onUp(e);
            } else {
                for (final GestureHandler handler : handlers) {
                    handler.onUp(e);
                }
            }
        }

        @Override
        public void onLongPress(final MotionEvent e) {
            // The first long-press handler that consumes the event wins, and every other handler
            // in the list gets onUp instead. The list itself is left unchanged.
            final int size = handlersByType.get(GestureType.LongPress).size();
            for (int i = 0; i < size; i++) {
                if (handlersByType.get(GestureType.LongPress).get(i).onLongPress(e)) {
                    for (int j = 0; j < size; j++) {
                        if (j != i) {
                            handlersByType.get(GestureType.LongPress).get(j).onUp(e);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            final List<GestureHandler> handlers = handlersByType.get(GestureType.Scroll);
            final Iterator<GestureHandler> iterator = handlers.iterator();
            boolean result = false;
            while (iterator.hasNext()) {
                final GestureHandler handler = iterator.next();
                // Handlers that decline are removed for the rest of the touch, and the first
                // handler that accepts becomes the only entry. For example, with [A, B, C] where B
                // accepts, A is dropped and the list becomes [B], so later scroll events go
                // straight to B.
                if (handler.onScroll(e1, e2, distanceX, distanceY)) {
                    result = true;
                    if (handlers.size() > 1) {
                        handlers.clear();
                        handlers.add(handler);
                    }
                    break;
                }
                iterator.remove();
            }
            return result;
        }

        @Override
        public boolean onDown(final MotionEvent e) {
            // Reset on every touch so the previous touch's owner does not keep receiving show
            // press and up. When several handlers could claim the touch, HashSet order decides
            // which one wins.
            activeHandler = null;
            for (final GestureHandler handler : handlers) {
                if (handler.canStartTouch(e)) {
                    activeHandler = handler;
                    break;
                }
            }

            boolean result = false;
            if (activeHandler != null) {
                activeHandler.onTouchDown(e);
                for (final GestureType type : groups.keySet()) {
                    final List<GestureHandler> list = handlersByType.get(type);
                    list.clear();
                    // A claiming handler joins a type's list only if it belongs to that type's
                    // group and accepts the type; all other lists stay empty.
                    if (groups.get(type).getHandlers().contains(activeHandler) && activeHandler.canHandle(type, e)) {
                        list.add(activeHandler);
                        result = true;
                    }
                }
            } else {
                for (final GestureHandler handler : handlers) {
                    handler.onTouchDown(e);
                }
                for (final GestureType type : groups.keySet()) {
                    final List<GestureHandler> list = handlersByType.get(type);
                    list.clear();
                    for (final GestureHandler handler : groups.get(type).getHandlers()) {
                        if (handler.canHandle(type, e)) {
                            list.add(handler);
                            result = true;
                        }
                    }
                }
            }
            // True when at least one type list ended up non-empty.
            return result;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            boolean result = false;
            for (final GestureHandler handler : handlersByType.get(GestureType.DoubleTap)) {
                if (result = handler.onDoubleTap(e)) {
                    break;
                }
            }
            // Cleared after dispatch, so a repeated call before the next onDown finds no handlers.
            handlersByType.get(GestureType.DoubleTap).clear();
            return result;
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            boolean result = false;
            for (final GestureHandler handler : handlersByType.get(GestureType.Tap)) {
                if (result = handler.onSingleTap(e)) {
                    break;
                }
            }
            handlersByType.get(GestureType.Tap).clear();
            return result;
        }
    }
}
