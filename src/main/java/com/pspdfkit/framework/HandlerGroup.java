/*
 * Supplies the handlers that take part in one gesture type.
 */
package com.pspdfkit.framework;

import java.util.Arrays;
import java.util.List;

/**
 * A group of gesture handlers registered for one gesture type.
 */
public interface HandlerGroup {
    public List<GestureHandler> getHandlers();

    public final static class FixedHandlerGroup implements HandlerGroup {

        private final List<GestureHandler> handlers;

        public FixedHandlerGroup(final GestureHandler... handlers) {
            // Arrays.asList wraps the given array without copying it, so the list has a fixed size
            // and add or remove throw UnsupportedOperationException.
            this.handlers = Arrays.asList(handlers);
        }

        @Override
        public final List<GestureHandler> getHandlers() {
            return handlers;
        }
    }
}
