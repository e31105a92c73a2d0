/*
 * Holds the SDK's global configuration in static fields and sets up its runtime pieces. initialize
 * wires the dependency graph, Realm, fonts and file logging, and stores the caller's Setting
 * array. The String constants give option values and setting keys. Setting is an immutable record
 * whose address and subject fields mean different things depending on which constructor built it.
 */
package com.telvedex.sdk;

import android.content.Context;

import ch.qos.logback.classic.Level;

import timber.log.Timber;

import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.utils.FileLogAppender;
import com.telvedex.sdk.utils.FontLoader;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Record360SDK {

    /**
     * Resolution and upload-mode option values; each string equals its own constant name.
     */
    public static final String RESOLUTION_HIGH = "RESOLUTION_HIGH";
    public static final String RESOLUTION_MEDIUM = "RESOLUTION_MEDIUM";
    public static final String RESOLUTION_VERY_HIGH = "RESOLUTION_VERY_HIGH";
    public static final String UPLOAD_MODE_ONLINE = "UPLOAD_MODE_ONLINE";
    public static final String UPLOAD_MODE_OFFLINE = "UPLOAD_MODE_OFFLINE";
    public static final String UPLOAD_MODE_WIFI_ONLY = "UPLOAD_MODE_WIFI_ONLY";
    /**
     * The voice-tag language is a locale-style tag, while the region constants are display text,
     * one of them containing spaces and parentheses.
     */
    public static final String VOICE_TAG_LANGUAGE_ENGLISH = "en_US";
    public static final String REGION_UNITED_STATES = "United States";
    public static final String REGION_CANADA = "Canada";
    public static final String REGION_EUROPE = "Europe";
    public static final String REGION_AUSTRALIA = "Australia";
    public static final String REGION_ASIA = "Asia";
    public static final String REGION_AFRICA = "Africa";
    public static final String REGION_AMERICAS = "Americas (not US/Canada)";

    /**
     * Setting keys share one package-style prefix. SETTING_TIMESTAMP_MODE and the last two keys
     * break the constant-name pattern (setting_timestamp, rate_record_360, send_support_log), so
     * copy a literal rather than deriving it from the constant's name.
     */
    public static final String SETTING_VERSION = "com.telvedex.sdk.manager.setting_version";
    public static final String SETTING_RESOLUTION = "com.telvedex.sdk.manager.setting_resolution";
    public static final String SETTING_NATIVE_RESOLUTION = "com.telvedex.sdk.manager.setting_native_resolution";
    public static final String SETTING_UPLOAD_MODE = "com.telvedex.sdk.manager.setting_upload_mode";
    public static final String SETTING_VOICE_TAG_LANGUAGE = "com.telvedex.sdk.manager.setting_voice_tag_language";
    public static final String SETTING_NOTATIONS_ON_IMAGES = "com.telvedex.sdk.manager.setting_notations_on_images";
    public static final String SETTING_TIMESTAMP_MODE = "com.telvedex.sdk.manager.setting_timestamp";
    public static final String SETTING_LICENSE_REGION = "com.telvedex.sdk.manager.setting_license_region";
    public static final String SETTING_VIN_SCAN = "com.telvedex.sdk.manager.setting_vin_scan";
    public static final String SETTING_ACCOUNT = "com.telvedex.sdk.manager.setting_account";
    public static final String SETTING_LOGOUT = "com.telvedex.sdk.manager.setting_logout";
    public static final String SETTING_SHOW_INTRO_VIDEO = "com.telvedex.sdk.manager.setting_show_intro_video";
    public static final String SETTING_LINKS = "com.telvedex.sdk.manager.setting_links";
    public static final String SETTING_RATE_RECORD360 = "com.telvedex.sdk.manager.rate_record_360";
    public static final String SETTING_SEND_SUPPORT_LOG = "com.telvedex.sdk.manager.send_support_log";

    /**
     * The quoted 'T' and 'Z' are literal characters, not pattern letters. The time part has
     * millisecond precision, so 9 h 5 min 3.007 s renders as 09:05:03.007 after the date and the
     * T. Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    /**
     * Written by both initialize and setBaseUrl, and whichever runs last wins.
     */
    public static String baseUrl;
    /**
     * initialize resets this to true, so setShowIntroVideoOnLogin(false) only sticks when called
     * after initialize.
     */
    public static boolean showIntroVideoOnLogin;
    public static Setting[] settings;

    /**
     * The base URL comes from the system property com.telvedex.sdk.baseUrl when it is set,
     * otherwise from the built-in default. Either way it replaces any value set earlier by
     * setBaseUrl. Timber.plant adds a tree on every call, so calling initialize twice attaches two
     * file log appenders.
     */
    public static void initialize(Context context, Setting[] settings) {
        ComponentHolder.initialize(context);
        Realm.init(context);
        baseUrl = System.getProperty("com.telvedex.sdk.baseUrl", "https://api.vendor.example");
        showIntroVideoOnLogin = true;
        Record360SDK.settings = settings;
        FontLoader.loadFont(context);
        Timber.plant(new FileLogAppender(context, false, Level.DEBUG));

        System.setProperty("org.bytedeco.javacpp.maxphysicalbytes", "0");
        System.setProperty("org.bytedeco.javacpp.maxbytes", "0");
    }

    public static void setBaseUrl(String baseUrl) {
        Record360SDK.baseUrl = baseUrl;
    }

    public static void setShowIntroVideoOnLogin(boolean show) {
        showIntroVideoOnLogin = show;
    }

    /**
     * One settings entry: a key plus an optional label, address, subject and default value, and a
     * display flag. Each public constructor sets only some fields and leaves the rest null.
     */
    public static class Setting {

        String setting;
        String label;
        String address;
        String subject;
        String defaultValue;
        boolean displayed;

        public Setting(String setting) {
            this(setting, null, null, null, null, true);
        }

        /**
         * The only constructor that can hide an entry (displayed false) or give it a default
         * value; the others always show the entry with no default.
         */
        public Setting(String setting, String defaultValue, boolean displayed) {
            this(setting, null, null, null, defaultValue, displayed);
        }

        /**
         * Email-style entry: address holds the email address and subject holds the email subject.
         */
        public Setting(String setting, String label, String emailAddress, String emailSubject) {
            this(setting, label, emailAddress, emailSubject, null, true);
        }

        /**
         * Link-style entry: the URL goes into the same address field used for email, and subject
         * stays null.
         */
        public Setting(String setting, String label, String url) {
            this(setting, label, url, null, null, true);
        }

        private Setting(String setting, String label, String address, String subject, String defaultValue, boolean displayed) {
            this.setting = setting;
            this.label = label;
            this.address = address;
            this.subject = subject;
            this.defaultValue = defaultValue;
            this.displayed = displayed;
        }

        public String getSetting() {
            return setting;
        }

        public String getLabel() {
            return label;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isDisplayed() {
            return displayed;
        }
    }

}
