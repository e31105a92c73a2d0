// Stand-in for pocketsphinx's SpeechRecognizerSetup: collects the acoustic model and dictionary into a Config.
package edu.cmu.pocketsphinx;

import java.io.File;

public class SpeechRecognizerSetup {
    private final Config config = new Config();

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup();
    }

    public SpeechRecognizerSetup setAcousticModel(File acousticModel) {
        config.values.put("-hmm", acousticModel.getPath());
        return this;
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        config.values.put("-dict", dictionary.getPath());
        return this;
    }

    /** getRecognizer's config */
    public Config getConfig() {
        return config;
    }
}
