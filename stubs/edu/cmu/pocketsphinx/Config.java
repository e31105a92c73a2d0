// Stand-in for pocketsphinx's Config (the speech decoder's settings).
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Config {
    final Map<String, String> values = new HashMap<>();

    Config() {
        values.put("-samprate", "16000");
    }

    /** The named setting as a number. */
    public float getFloat(String key) {
        String value = values.get(key);
        return value == null ? 0f : Float.parseFloat(value);
    }
}
