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

    /** getConfig */
    public Config b() {
        return config;
    }

    /** reinit(config) */
    public void a(Config config) {
        this.config = config;
    }

    /** setKws(name, keywordFile) */
    public void a(String name, String keywordFile) {
        keywordSearches.put(name, keywordFile);
    }

    /** setSearch(name) */
    public void a(String name) {
        if (!keywordSearches.containsKey(name)) {
            throw new IllegalArgumentException("No search " + name);
        }
    }

    /** startUtt */
    public void d() {
    }

    /** endUtt */
    public void e() {
    }

    /** processRaw(samples, count, noSearch, fullUtt) */
    public long a(short[] samples, long count, boolean noSearch, boolean fullUtt) {
        return count;
    }

    /** hyp: nothing is recognised by this stand-in */
    public Hypothesis f() {
        return null;
    }

    /** getInSpeech */
    public boolean g() {
        return false;
    }

    /** seg */
    public SegmentList h() {
        return new SegmentList();
    }

    /** delete: releases the decoder */
    public void a() {
    }
}
