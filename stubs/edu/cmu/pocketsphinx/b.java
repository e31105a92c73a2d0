// Stand-in for pocketsphinx's SpeechRecognizerSetup: collects the acoustic model and dictionary into a Config.
package edu.cmu.pocketsphinx;

import java.io.File;

public class b {
    private final Config config = new Config();

    /** defaultSetup() */
    public static b a() {
        return new b();
    }

    /** setAcousticModel(dir) */
    public b a(File acousticModel) {
        config.values.put("-hmm", acousticModel.getPath());
        return this;
    }

    /** setDictionary(file) */
    public b b(File dictionary) {
        config.values.put("-dict", dictionary.getPath());
        return this;
    }

    /** getRecognizer's config */
    public Config b() {
        return config;
    }
}
