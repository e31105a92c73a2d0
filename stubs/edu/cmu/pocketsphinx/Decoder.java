// Stand-in for pocketsphinx's native keyword-spotting Decoder. The speech engine cannot be had here: this plain
// stand-in takes the audio and the keyword search the SDK sets, but never hears speech (no hypothesis, no segments).
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Decoder {
    private Config config;
    private final Map<String, String> keywordSearches = new HashMap<>();

    public Decoder(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public void reinit(Config config) {
        this.config = config;
    }

    public void setKws(String name, String keywordFile) {
        keywordSearches.put(name, keywordFile);
    }

    public void setSearch(String name) {
        if (!keywordSearches.containsKey(name)) {
            throw new IllegalArgumentException("No search " + name);
        }
    }

    public void startUtt() {
    }

    public void endUtt() {
    }

    public long processRaw(short[] samples, long count, boolean noSearch, boolean fullUtt) {
        return count;
    }

    /** Nothing is recognised by this stand-in. */
    public Hypothesis hyp() {
        return null;
    }

    public boolean getInSpeech() {
        return false;
    }

    public SegmentList seg() {
        return new SegmentList();
    }

    /** Releases the decoder. */
    public void delete() {
    }
}
