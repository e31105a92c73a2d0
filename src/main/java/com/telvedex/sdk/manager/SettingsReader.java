/*
 * Reads SDK settings from the app's default SharedPreferences, each under a fixed key with a
 * default used when the key is absent. Camera resolution is stored as a named level and turned
 * into pixel sizes here. A fixed list of barcode format names is also offered, independent of the
 * stored preferences.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.util.Pair;

public class SettingsReader {

    private SharedPreferences preferences;
    private static final String[] barcodeFormats = {
      "CODE_39",
      "CODE_128",
      "DATA_MATRIX",
    };

    public SettingsReader(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    Pair<Integer, Integer> getResolution() {
        // An unrecognised stored value falls back to 1280x720, the same as the default
        // RESOLUTION_HIGH, so an absent setting and an unknown one behave alike.
        switch (preferences.getString("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH")) {
            case "RESOLUTION_VERY_HIGH":
                return new Pair<>(1920, 1080);
            case "RESOLUTION_HIGH":
                return new Pair<>(1280, 720);
            case "RESOLUTION_MEDIUM":
                return new Pair<>(640, 480);
            default:
                return new Pair<>(1280, 720);
        }

    }

    /**
     * Returns the raw level name rather than pixels, using the same key and default as
     * getResolution.
     */
    String getResolutionSetting(){
        return preferences.getString("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH");
    }

    String getResolutionSize() {
        Pair<Integer, Integer> res = getResolution();
        // Width comes first: RESOLUTION_MEDIUM yields "640x480".
        return String.valueOf(res.first) + "x" + String.valueOf(res.second);
    }

    String getRotatedResolutionSize() {
        Pair<Integer, Integer> res = getResolution();
        // Height comes first, so the default level gives "720x1280".
        return String.valueOf(res.second) + "x" + String.valueOf(res.first);
    }

    boolean isNotationsOnImagesEnabled() {
        return preferences.getBoolean("com.telvedex.sdk.manager.setting_notations_on_images", false);
    }

    String getUploadMode() {
        return preferences.getString("com.telvedex.sdk.manager.setting_upload_mode", "UPLOAD_MODE_ONLINE");
    }

    String getLicenseRegion() {
        return preferences.getString("com.telvedex.sdk.manager.setting_license_region", "United States");
    }

    String getVoiceTagLanguage() { return preferences.getString("com.telvedex.sdk.manager.setting_voice_tag_language", "en_US"); }

    public boolean isVinScanEnabled() { return preferences.getBoolean("com.telvedex.sdk.manager.setting_vin_scan", false); }

    public boolean isNativeResolutionEnabled() { return preferences.getBoolean("com.telvedex.sdk.manager.setting_native_resolution", false); }

    /**
     * Unlike the other boolean switches here, the timestamp defaults to on.
     */
    public boolean isTimestampEnabled() { return preferences.getBoolean("com.telvedex.sdk.manager.setting_timestamp", true); }

    public String[] getBarcodeFormats() { return barcodeFormats; }
}
