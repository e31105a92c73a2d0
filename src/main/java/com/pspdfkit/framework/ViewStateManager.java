package com.pspdfkit.framework;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the view state of documents (page, zoom) for the application session, by document uid.
 */
public final class ViewStateManager {

    private final Map<String, Bundle> states = new HashMap<>();

    public synchronized void put(String documentUid, Bundle state) {
        states.put(documentUid, state);
    }

    public synchronized Bundle get(String documentUid) {
        return states.get(documentUid);
    }
}
