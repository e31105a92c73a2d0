package com.pspdfkit.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the annotation mode handlers of a page: each handler registers itself when it is attached
 * to the page and unregisters when it is deactivated or hidden.
 */
public class AnnotationModeHost {
    private final List<AnnotationModeHandler> handlers = new ArrayList<>();

    public void registerHandler(AnnotationModeHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregisterHandler(AnnotationModeHandler handler) {
        handlers.remove(handler);
    }
}
