/*
 * Holds checkpoint settings that fromDefaults copies from a mutable Defaults holder; of the three
 * settings, only the save interval can be changed afterwards.
 */
package com.pspdfkit.framework;

public final class CheckpointConfig {

    public static final class Defaults {
        public long saveInterval = 30000L;
        public long validityPeriod = 604800000L;
        public String checkpointDirectory = "PSPDFDocumentCheckpoints";
    }

    public final long validityPeriod;
    public final String checkpointDirectory;
    public long saveInterval;

    public static CheckpointConfig fromDefaults(Defaults defaults) {
        // Reads the three Defaults fields at call time, so later edits to that Defaults object do
        // not reach this config.
        return new CheckpointConfig(defaults.validityPeriod, defaults.checkpointDirectory, defaults.saveInterval);
    }

    private CheckpointConfig(long validityPeriod, String checkpointDirectory, long saveInterval) {
        this.validityPeriod = validityPeriod;
        this.checkpointDirectory = checkpointDirectory;
        this.saveInterval = saveInterval;
    }
}
