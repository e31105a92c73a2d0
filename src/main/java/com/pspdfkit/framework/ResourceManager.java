package com.pspdfkit.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Resources (fonts, images) the engine asked for, by name, for the application session.
 */
public final class ResourceManager {

    private final Map<String, byte[]> resources = new HashMap<>();

    public synchronized void put(String name, byte[] data) {
        resources.put(name, data);
    }

    public synchronized byte[] get(String name) {
        return resources.get(name);
    }
}
