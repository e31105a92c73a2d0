/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognizers.settings;

import java.util.ArrayList;
import java.util.List;

public class RecognizerSettingsUtils {
    public static RecognizerSettings[] filterOutRecognizersThatRequireAutofocus(RecognizerSettings[] settingsArray) {
        List<RecognizerSettings> kept = new ArrayList<>();
        for (RecognizerSettings settings : settingsArray) {
            if (!settings.requiresAutofocus()) {
                kept.add(settings);
            }
        }
        return kept.toArray(new RecognizerSettings[0]);
    }
}
