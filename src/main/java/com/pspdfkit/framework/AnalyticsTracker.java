/*
 * Registers analytics clients as keys of a concurrent map and hands each sent event, with its
 * bundle, to every registered client.
 */
package com.pspdfkit.framework;

import android.os.Bundle;

import com.pspdfkit.analytics.AnalyticsClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passes analytics events to the registered clients.
 */
public final class AnalyticsTracker {

    final Map<AnalyticsClient, Boolean> clients = new ConcurrentHashMap<>();

    public boolean addAnalyticsClient(AnalyticsClient client) {
        // True only for a new client; adding one twice keeps a single entry.
        return clients.put(client, Boolean.TRUE) == null;
    }

    public boolean removeAnalyticsClient(AnalyticsClient client) {
        return clients.remove(client) != null;
    }

    public void send(String event, Bundle data) {
        for (AnalyticsClient client : clients.keySet()) {
            client.onEvent(event, data);
        }
    }
}
